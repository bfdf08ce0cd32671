/*
 * Supplies the payment screen's Navigator by taking a concrete CreditPaymentNavigator from
 * navigatorProvider and handing it to the module's provideNavigator, which returns it as the
 * contract's Navigator interface. Each get() asks navigatorProvider again, so sharing of one
 * navigator depends on that provider.
 */
package cn.velvivik.velvivik.credit.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditPaymentContract_Module_ProvideNavigatorFactory implements Factory<CreditPaymentContract.Navigator> {
  private final CreditPaymentContract.Module module;

  private final Provider<CreditPaymentNavigator> navigatorProvider;

  public CreditPaymentContract_Module_ProvideNavigatorFactory(
      CreditPaymentContract.Module module, Provider<CreditPaymentNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static Factory<CreditPaymentContract.Navigator> create(
      CreditPaymentContract.Module module, Provider<CreditPaymentNavigator> navigatorProvider) {
    return new CreditPaymentContract_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }

  @Override
  public CreditPaymentContract.Navigator get() {
    // navigatorProvider is read before the module is called, so its failures come first; a null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
