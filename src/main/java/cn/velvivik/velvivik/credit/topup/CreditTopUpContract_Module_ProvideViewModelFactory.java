/*
 * Supplies the top-up view model by calling the module's provideViewModel on every get, and throws
 * rather than returning null.
 */
package cn.velvivik.velvivik.credit.topup;

import cn.velvivik.velvivik.credit.topup.model.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ViewModel here is cn.velvivik.velvivik.credit.topup.model.ViewModel, not RedeemCreditViewModel.
 */
public final class CreditTopUpContract_Module_ProvideViewModelFactory
    implements Factory<ViewModel> {
  private final CreditTopUpContract.Module module;

  public CreditTopUpContract_Module_ProvideViewModelFactory(CreditTopUpContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ViewModel> create(CreditTopUpContract.Module module) {
    return new CreditTopUpContract_Module_ProvideViewModelFactory(module);
  }

  /**
   * Whether the fragment and the presenter end up with one shared view model depends on what
   * provideViewModel returns and on how this factory's provider is scoped.
   */
  @Override
  public ViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
