/*
 * Builds CreditPaymentPresenter instances: get() constructs one with the no-argument constructor,
 * then has the members injector set its view, navigator and top-up fields before returning it.
 * Nothing is cached, so each call gives a new presenter with freshly requested dependencies.
 */
package cn.velvivik.velvivik.credit.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditPaymentPresenter_Factory implements Factory<CreditPaymentPresenter> {
  private final MembersInjector<CreditPaymentPresenter> creditPaymentPresenterMembersInjector;

  public CreditPaymentPresenter_Factory(
      MembersInjector<CreditPaymentPresenter> creditPaymentPresenterMembersInjector) {
    assert creditPaymentPresenterMembersInjector != null;
    this.creditPaymentPresenterMembersInjector = creditPaymentPresenterMembersInjector;
  }

  public static Factory<CreditPaymentPresenter> create(
      MembersInjector<CreditPaymentPresenter> creditPaymentPresenterMembersInjector) {
    return new CreditPaymentPresenter_Factory(creditPaymentPresenterMembersInjector);
  }

  @Override
  public CreditPaymentPresenter get() {
    // Fields are set only after the constructor returns, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        creditPaymentPresenterMembersInjector, new CreditPaymentPresenter());
  }
}
