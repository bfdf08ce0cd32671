/*
 * Fills a CreditTopUpNavigator's mContext field with a BaseActivity<?> from a single provider.
 * CreditTopUpNavigator_Factory relies on this injector to finish each navigator it builds.
 */
package cn.velvivik.velvivik.credit.topup;

import cn.velvivik.velvivik.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditTopUpNavigator_MembersInjector
    implements MembersInjector<CreditTopUpNavigator> {
  private final Provider<BaseActivity<?>> mContextProvider;

  public CreditTopUpNavigator_MembersInjector(Provider<BaseActivity<?>> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CreditTopUpNavigator> create(
      Provider<BaseActivity<?>> mContextProvider) {
    return new CreditTopUpNavigator_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CreditTopUpNavigator instance) {
    // A null navigator throws at once, before the context provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each new navigator gets whatever activity the
    // provider returns at that moment.
    instance.mContext = mContextProvider.get();
  }
}
