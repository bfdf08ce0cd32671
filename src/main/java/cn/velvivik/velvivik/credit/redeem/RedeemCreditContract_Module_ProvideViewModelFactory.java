/*
 * Supplies a RedeemCreditViewModel by calling the module's provideViewModel on every get. A null
 * result is rejected rather than returned.
 */
package cn.velvivik.velvivik.credit.redeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemCreditContract_Module_ProvideViewModelFactory
    implements Factory<RedeemCreditViewModel> {
  private final RedeemCreditContract.Module module;

  public RedeemCreditContract_Module_ProvideViewModelFactory(
      RedeemCreditContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RedeemCreditViewModel> create(
      RedeemCreditContract.Module module) {
    return new RedeemCreditContract_Module_ProvideViewModelFactory(module);
  }

  /**
   * Each call reaches the module again, so whether callers share one view model depends only on
   * what provideViewModel returns.
   */
  @Override
  public RedeemCreditViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
