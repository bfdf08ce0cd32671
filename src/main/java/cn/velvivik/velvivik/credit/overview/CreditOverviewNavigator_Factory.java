/*
 * Builds CreditOverviewNavigator instances: each get() calls the no-argument constructor and then
 * runs the members injector on the new object, returning it with mContext already set. Nothing is
 * cached here, so every call yields a distinct navigator.
 */
package cn.velvivik.velvivik.credit.overview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditOverviewNavigator_Factory implements Factory<CreditOverviewNavigator> {
  private final MembersInjector<CreditOverviewNavigator> creditOverviewNavigatorMembersInjector;

  public CreditOverviewNavigator_Factory(
      MembersInjector<CreditOverviewNavigator> creditOverviewNavigatorMembersInjector) {
    assert creditOverviewNavigatorMembersInjector != null;
    this.creditOverviewNavigatorMembersInjector = creditOverviewNavigatorMembersInjector;
  }

  public static Factory<CreditOverviewNavigator> create(
      MembersInjector<CreditOverviewNavigator> creditOverviewNavigatorMembersInjector) {
    return new CreditOverviewNavigator_Factory(creditOverviewNavigatorMembersInjector);
  }

  @Override
  public CreditOverviewNavigator get() {
    // Construction comes before injection, so the navigator's constructor cannot yet rely on
    // mContext.
    return MembersInjectors.injectMembers(
        creditOverviewNavigatorMembersInjector, new CreditOverviewNavigator());
  }
}
