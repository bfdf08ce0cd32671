/*
 * Supplies the payment screen's View by returning what the module's provideView gives on each
 * get() call; the payment presenter's injector stores this type in mView.
 */
package cn.velvivik.velvivik.credit.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditPaymentContract_Module_ProvideViewFactory implements Factory<CreditPaymentContract.View> {
  private final CreditPaymentContract.Module module;

  public CreditPaymentContract_Module_ProvideViewFactory(CreditPaymentContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CreditPaymentContract.View> create(CreditPaymentContract.Module module) {
    return new CreditPaymentContract_Module_ProvideViewFactory(module);
  }

  @Override
  public CreditPaymentContract.View get() {
    // Null is refused with a NullPointerException because this provider is not declared nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
