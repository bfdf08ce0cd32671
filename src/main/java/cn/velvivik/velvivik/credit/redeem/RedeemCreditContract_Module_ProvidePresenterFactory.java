/*
 * Supplies the redeem screen's Presenter by taking a concrete RedeemCreditPresenter from
 * presenterProvider and passing it through the module's providePresenter. Every get call fetches a
 * fresh value from the provider and then from the module.
 */
package cn.velvivik.velvivik.credit.redeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemCreditContract_Module_ProvidePresenterFactory
    implements Factory<RedeemCreditContract.Presenter> {
  private final RedeemCreditContract.Module module;

  private final Provider<RedeemCreditPresenter> presenterProvider;

  public RedeemCreditContract_Module_ProvidePresenterFactory(
      RedeemCreditContract.Module module, Provider<RedeemCreditPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<RedeemCreditContract.Presenter> create(
      RedeemCreditContract.Module module, Provider<RedeemCreditPresenter> presenterProvider) {
    return new RedeemCreditContract_Module_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * The provider is called first and its result goes into the module. Preconditions.checkNotNull
   * throws a NullPointerException with the given message if the module returns null.
   */
  @Override
  public RedeemCreditContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
