/*
 * Fills in the mContext field of BaseNavigator: create wraps a provider of BaseActivity, and each
 * injectMembers call sets mContext to the result of the provider's get(). A null instance throws
 * NullPointerException.
 */
package cn.velvivik.velvivik;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNavigator_MembersInjector implements MembersInjector<BaseNavigator> {
  private final Provider<BaseActivity<?>> mContextProvider;

  public BaseNavigator_MembersInjector(Provider<BaseActivity<?>> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BaseNavigator> create(
      Provider<BaseActivity<?>> mContextProvider) {
    return new BaseNavigator_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(BaseNavigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }
}
