/*
 * Supplies the redeem screen's View by delegating each get call to the module's provideView. A
 * null result is rejected, never handed on.
 */
package cn.velvivik.velvivik.credit.redeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemCreditContract_Module_ProvideViewFactory
    implements Factory<RedeemCreditContract.View> {
  private final RedeemCreditContract.Module module;

  public RedeemCreditContract_Module_ProvideViewFactory(RedeemCreditContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RedeemCreditContract.View> create(RedeemCreditContract.Module module) {
    return new RedeemCreditContract_Module_ProvideViewFactory(module);
  }

  /**
   * A null from provideView makes checkNotNull throw instead of returning, so callers never
   * receive a null View.
   */
  @Override
  public RedeemCreditContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
