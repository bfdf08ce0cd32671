/*
 * Builds CreditPaymentNavigator instances: each get() calls the no-argument constructor, then runs
 * the members injector on the new object and returns it with mContext set. Nothing is cached here,
 * so every call yields a separate navigator.
 */
package cn.velvivik.velvivik.credit.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditPaymentNavigator_Factory implements Factory<CreditPaymentNavigator> {
  private final MembersInjector<CreditPaymentNavigator> creditPaymentNavigatorMembersInjector;

  public CreditPaymentNavigator_Factory(
      MembersInjector<CreditPaymentNavigator> creditPaymentNavigatorMembersInjector) {
    assert creditPaymentNavigatorMembersInjector != null;
    this.creditPaymentNavigatorMembersInjector = creditPaymentNavigatorMembersInjector;
  }

  public static Factory<CreditPaymentNavigator> create(
      MembersInjector<CreditPaymentNavigator> creditPaymentNavigatorMembersInjector) {
    return new CreditPaymentNavigator_Factory(creditPaymentNavigatorMembersInjector);
  }

  @Override
  public CreditPaymentNavigator get() {
    // The constructor runs before injection, so it cannot yet rely on mContext.
    return MembersInjectors.injectMembers(
        creditPaymentNavigatorMembersInjector, new CreditPaymentNavigator());
  }
}
