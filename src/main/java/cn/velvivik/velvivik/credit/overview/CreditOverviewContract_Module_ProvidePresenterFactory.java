/*
 * Supplies the overview screen's Presenter: get() takes an injected CreditOverviewPresenter from
 * presenterProvider and passes it through the module's providePresenter, which returns it as the
 * contract's Presenter interface. This is the type the fragment's members injector assigns to
 * mPresenter.
 */
package cn.velvivik.velvivik.credit.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditOverviewContract_Module_ProvidePresenterFactory implements Factory<CreditOverviewContract.Presenter> {
  private final CreditOverviewContract.Module module;

  private final Provider<CreditOverviewPresenter> presenterProvider;

  public CreditOverviewContract_Module_ProvidePresenterFactory(
      CreditOverviewContract.Module module,
      Provider<CreditOverviewPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<CreditOverviewContract.Presenter> create(
      CreditOverviewContract.Module module,
      Provider<CreditOverviewPresenter> presenterProvider) {
    return new CreditOverviewContract_Module_ProvidePresenterFactory(module, presenterProvider);
  }

  @Override
  public CreditOverviewContract.Presenter get() {
    // presenterProvider is asked anew on each call, and a null from the module is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
