/*
 * Supplies the top-up screen's Navigator by taking a CreditTopUpNavigator from navigatorProvider
 * and passing it through the module's provideNavigator. Each get fetches a navigator anew from the
 * provider.
 */
package cn.velvivik.velvivik.credit.topup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditTopUpContract_Module_ProvideNavigatorFactory
    implements Factory<CreditTopUpContract.Navigator> {
  private final CreditTopUpContract.Module module;

  private final Provider<CreditTopUpNavigator> navigatorProvider;

  public CreditTopUpContract_Module_ProvideNavigatorFactory(
      CreditTopUpContract.Module module, Provider<CreditTopUpNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static Factory<CreditTopUpContract.Navigator> create(
      CreditTopUpContract.Module module, Provider<CreditTopUpNavigator> navigatorProvider) {
    return new CreditTopUpContract_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }

  /**
   * The navigator provider is called before the module, so any injection it performs, such as
   * setting mContext through CreditTopUpNavigator_Factory, has run by the time the module sees the
   * navigator. A null result throws.
   */
  @Override
  public CreditTopUpContract.Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
