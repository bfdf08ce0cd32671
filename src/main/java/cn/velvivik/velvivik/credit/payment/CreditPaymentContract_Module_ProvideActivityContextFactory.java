/*
 * Supplies the BaseActivity<?> for the credit payment screen by asking the payment contract's
 * module for it on every get() call. The payment navigator's members injector takes its mContext
 * from this type.
 */
package cn.velvivik.velvivik.credit.payment;

import cn.velvivik.velvivik.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditPaymentContract_Module_ProvideActivityContextFactory implements Factory<BaseActivity<?>> {
  private final CreditPaymentContract.Module module;

  public CreditPaymentContract_Module_ProvideActivityContextFactory(CreditPaymentContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<BaseActivity<?>> create(CreditPaymentContract.Module module) {
    return new CreditPaymentContract_Module_ProvideActivityContextFactory(module);
  }

  @Override
  public BaseActivity<?> get() {
    // A null from the module is stopped here with a NullPointerException instead of reaching a
    // caller.
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
