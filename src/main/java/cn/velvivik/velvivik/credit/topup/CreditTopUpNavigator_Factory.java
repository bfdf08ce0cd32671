/*
 * Builds CreditTopUpNavigator instances with the no-argument constructor, then runs the members
 * injector to fill them before returning. Every get call yields a new navigator.
 */
package cn.velvivik.velvivik.credit.topup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditTopUpNavigator_Factory implements Factory<CreditTopUpNavigator> {
  private final MembersInjector<CreditTopUpNavigator> creditTopUpNavigatorMembersInjector;

  public CreditTopUpNavigator_Factory(
      MembersInjector<CreditTopUpNavigator> creditTopUpNavigatorMembersInjector) {
    assert creditTopUpNavigatorMembersInjector != null;
    this.creditTopUpNavigatorMembersInjector = creditTopUpNavigatorMembersInjector;
  }

  /**
   * MembersInjectors.injectMembers hands back the same object, so the navigator's mContext is set
   * before anyone receives it.
   */
  @Override
  public CreditTopUpNavigator get() {
    return MembersInjectors.injectMembers(
        creditTopUpNavigatorMembersInjector, new CreditTopUpNavigator());
  }

  public static Factory<CreditTopUpNavigator> create(
      MembersInjector<CreditTopUpNavigator> creditTopUpNavigatorMembersInjector) {
    return new CreditTopUpNavigator_Factory(creditTopUpNavigatorMembersInjector);
  }
}
