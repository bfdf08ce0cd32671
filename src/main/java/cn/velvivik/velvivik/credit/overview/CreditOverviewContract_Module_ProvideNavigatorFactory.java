/*
 * Supplies the overview screen's Navigator by taking a concrete CreditOverviewNavigator from
 * navigatorProvider and passing it to the module's provideNavigator, which returns it under the
 * contract's Navigator interface. Each get() asks navigatorProvider again, so whether callers
 * share one navigator depends on that provider.
 */
package cn.velvivik.velvivik.credit.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditOverviewContract_Module_ProvideNavigatorFactory implements Factory<CreditOverviewContract.Navigator> {
  private final CreditOverviewContract.Module module;

  private final Provider<CreditOverviewNavigator> navigatorProvider;

  public CreditOverviewContract_Module_ProvideNavigatorFactory(
      CreditOverviewContract.Module module, Provider<CreditOverviewNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static Factory<CreditOverviewContract.Navigator> create(
      CreditOverviewContract.Module module, Provider<CreditOverviewNavigator> navigatorProvider) {
    return new CreditOverviewContract_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }

  @Override
  public CreditOverviewContract.Navigator get() {
    // The provider is read before the module is called, so its failures surface first; a null from
    // the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
