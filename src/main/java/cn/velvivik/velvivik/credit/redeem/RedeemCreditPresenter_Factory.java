/*
 * Builds RedeemCreditPresenter instances by calling the no-argument constructor and then running
 * the members injector on the new object before returning it. Every get call produces a new
 * presenter whose injected fields are already filled.
 */
package cn.velvivik.velvivik.credit.redeem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RedeemCreditPresenter_Factory implements Factory<RedeemCreditPresenter> {
  private final MembersInjector<RedeemCreditPresenter> redeemCreditPresenterMembersInjector;

  public RedeemCreditPresenter_Factory(
      MembersInjector<RedeemCreditPresenter> redeemCreditPresenterMembersInjector) {
    assert redeemCreditPresenterMembersInjector != null;
    this.redeemCreditPresenterMembersInjector = redeemCreditPresenterMembersInjector;
  }

  /**
   * MembersInjectors.injectMembers returns the same instance it was given, so the caller never
   * sees the presenter before its fields are set.
   */
  @Override
  public RedeemCreditPresenter get() {
    return MembersInjectors.injectMembers(
        redeemCreditPresenterMembersInjector, new RedeemCreditPresenter());
  }

  public static Factory<RedeemCreditPresenter> create(
      MembersInjector<RedeemCreditPresenter> redeemCreditPresenterMembersInjector) {
    return new RedeemCreditPresenter_Factory(redeemCreditPresenterMembersInjector);
  }
}
