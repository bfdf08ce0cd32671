/*
 * Supplies the top-up screen's Presenter by taking a CreditTopUpPresenter from presenterProvider
 * and passing it through the module's providePresenter. Every get call repeats both steps.
 */
package cn.velvivik.velvivik.credit.topup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditTopUpContract_Module_ProvidePresenterFactory
    implements Factory<CreditTopUpContract.Presenter> {
  private final CreditTopUpContract.Module module;

  private final Provider<CreditTopUpPresenter> presenterProvider;

  public CreditTopUpContract_Module_ProvidePresenterFactory(
      CreditTopUpContract.Module module, Provider<CreditTopUpPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<CreditTopUpContract.Presenter> create(
      CreditTopUpContract.Module module, Provider<CreditTopUpPresenter> presenterProvider) {
    return new CreditTopUpContract_Module_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null from providePresenter into a NullPointerException
   * carrying the message shown, so callers never get a null Presenter.
   */
  @Override
  public CreditTopUpContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
