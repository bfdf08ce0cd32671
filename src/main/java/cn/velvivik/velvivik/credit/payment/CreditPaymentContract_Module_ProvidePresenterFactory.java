/*
 * Supplies the payment screen's Presenter: get() takes an injected CreditPaymentPresenter from
 * presenterProvider and passes it through the module's providePresenter, which returns it as the
 * contract's Presenter interface. The payment fragment's injector assigns this type to mPresenter.
 */
package cn.velvivik.velvivik.credit.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditPaymentContract_Module_ProvidePresenterFactory implements Factory<CreditPaymentContract.Presenter> {
  private final CreditPaymentContract.Module module;

  private final Provider<CreditPaymentPresenter> presenterProvider;

  public CreditPaymentContract_Module_ProvidePresenterFactory(
      CreditPaymentContract.Module module,
      Provider<CreditPaymentPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<CreditPaymentContract.Presenter> create(
      CreditPaymentContract.Module module,
      Provider<CreditPaymentPresenter> presenterProvider) {
    return new CreditPaymentContract_Module_ProvidePresenterFactory(module, presenterProvider);
  }

  @Override
  public CreditPaymentContract.Presenter get() {
    // Each call requests a fresh value from presenterProvider, and a null from the module turns
    // into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
