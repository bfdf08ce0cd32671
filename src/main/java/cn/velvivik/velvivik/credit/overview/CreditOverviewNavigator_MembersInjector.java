/*
 * Sets a navigator's mContext field from a provider of BaseActivity<?>, the type the overview
 * module's activity context factory supplies. The navigator factory runs this step right after
 * constructing each navigator.
 */
package cn.velvivik.velvivik.credit.overview;

import cn.velvivik.velvivik.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditOverviewNavigator_MembersInjector implements MembersInjector<CreditOverviewNavigator> {
  private final Provider<BaseActivity<?>> mContextProvider;

  public CreditOverviewNavigator_MembersInjector(Provider<BaseActivity<?>> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CreditOverviewNavigator> create(
      Provider<BaseActivity<?>> mContextProvider) {
    return new CreditOverviewNavigator_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CreditOverviewNavigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity is fetched at injection time, not when this injector is built.
    instance.mContext = mContextProvider.get();
  }
}
