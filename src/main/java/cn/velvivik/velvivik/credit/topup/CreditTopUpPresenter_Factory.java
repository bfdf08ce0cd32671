/*
 * Builds CreditTopUpPresenter instances by calling the no-argument constructor and then running
 * the members injector before returning. Each get call yields a new presenter with its view,
 * navigator, view model and use case already set.
 */
package cn.velvivik.velvivik.credit.topup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditTopUpPresenter_Factory implements Factory<CreditTopUpPresenter> {
  private final MembersInjector<CreditTopUpPresenter> creditTopUpPresenterMembersInjector;

  public CreditTopUpPresenter_Factory(
      MembersInjector<CreditTopUpPresenter> creditTopUpPresenterMembersInjector) {
    assert creditTopUpPresenterMembersInjector != null;
    this.creditTopUpPresenterMembersInjector = creditTopUpPresenterMembersInjector;
  }

  /**
   * The injector runs on the fresh object and MembersInjectors.injectMembers returns that same
   * object, so callers never see a half-filled presenter.
   */
  @Override
  public CreditTopUpPresenter get() {
    return MembersInjectors.injectMembers(
        creditTopUpPresenterMembersInjector, new CreditTopUpPresenter());
  }

  public static Factory<CreditTopUpPresenter> create(
      MembersInjector<CreditTopUpPresenter> creditTopUpPresenterMembersInjector) {
    return new CreditTopUpPresenter_Factory(creditTopUpPresenterMembersInjector);
  }
}
