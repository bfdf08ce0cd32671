/*
 * Sets a payment navigator's mContext field from a provider of BaseActivity<?>, the type the
 * payment module's activity context factory supplies. The payment navigator factory runs it right
 * after constructing each navigator.
 */
package cn.velvivik.velvivik.credit.payment;

import cn.velvivik.velvivik.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditPaymentNavigator_MembersInjector implements MembersInjector<CreditPaymentNavigator> {
  private final Provider<BaseActivity<?>> mContextProvider;

  public CreditPaymentNavigator_MembersInjector(Provider<BaseActivity<?>> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CreditPaymentNavigator> create(
      Provider<BaseActivity<?>> mContextProvider) {
    return new CreditPaymentNavigator_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CreditPaymentNavigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity is fetched when injection runs, not when this injector is created.
    instance.mContext = mContextProvider.get();
  }
}
