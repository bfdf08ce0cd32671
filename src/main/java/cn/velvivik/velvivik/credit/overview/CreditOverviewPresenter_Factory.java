/*
 * Builds CreditOverviewPresenter instances: get() constructs one with the no-argument constructor,
 * then lets the members injector set its view, navigator and use-case fields before returning it.
 * Nothing is cached, so each call gives a new presenter with freshly requested dependencies.
 */
package cn.velvivik.velvivik.credit.overview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditOverviewPresenter_Factory implements Factory<CreditOverviewPresenter> {
  private final MembersInjector<CreditOverviewPresenter> creditOverviewPresenterMembersInjector;

  public CreditOverviewPresenter_Factory(
      MembersInjector<CreditOverviewPresenter> creditOverviewPresenterMembersInjector) {
    assert creditOverviewPresenterMembersInjector != null;
    this.creditOverviewPresenterMembersInjector = creditOverviewPresenterMembersInjector;
  }

  public static Factory<CreditOverviewPresenter> create(
      MembersInjector<CreditOverviewPresenter> creditOverviewPresenterMembersInjector) {
    return new CreditOverviewPresenter_Factory(creditOverviewPresenterMembersInjector);
  }

  @Override
  public CreditOverviewPresenter get() {
    // Fields are set only after the constructor returns, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        creditOverviewPresenterMembersInjector, new CreditOverviewPresenter());
  }
}
