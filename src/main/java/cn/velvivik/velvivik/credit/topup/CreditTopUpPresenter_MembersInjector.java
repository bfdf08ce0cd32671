/*
 * Fills a CreditTopUpPresenter's view, navigator, view-model and GetTopUpItems fields, each from
 * its own provider. The navigator provider yields the Navigator interface, which elsewhere is
 * produced from a CreditTopUpNavigator whose mContext has already been set. Each injectMembers
 * call asks every provider once, in the order the fields are assigned.
 */
package cn.velvivik.velvivik.credit.topup;

import cn.velvivik.velvivik.credit.domain.GetTopUpItems;
import cn.velvivik.velvivik.credit.topup.model.ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditTopUpPresenter_MembersInjector
    implements MembersInjector<CreditTopUpPresenter> {
  private final Provider<CreditTopUpContract.View> mViewProvider;

  private final Provider<CreditTopUpContract.Navigator> mNavigatorProvider;

  private final Provider<ViewModel> mViewModelProvider;

  /**
   * Provides the GetTopUpItems use case from the credit domain package.
   */
  private final Provider<GetTopUpItems> mGetTopUpItemsProvider;

  public CreditTopUpPresenter_MembersInjector(
      Provider<CreditTopUpContract.View> mViewProvider,
      Provider<CreditTopUpContract.Navigator> mNavigatorProvider,
      Provider<ViewModel> mViewModelProvider,
      Provider<GetTopUpItems> mGetTopUpItemsProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails in injectMembers.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert mGetTopUpItemsProvider != null;
    this.mGetTopUpItemsProvider = mGetTopUpItemsProvider;
  }

  public static MembersInjector<CreditTopUpPresenter> create(
      Provider<CreditTopUpContract.View> mViewProvider,
      Provider<CreditTopUpContract.Navigator> mNavigatorProvider,
      Provider<ViewModel> mViewModelProvider,
      Provider<GetTopUpItems> mGetTopUpItemsProvider) {
    return new CreditTopUpPresenter_MembersInjector(
        mViewProvider, mNavigatorProvider, mViewModelProvider, mGetTopUpItemsProvider);
  }

  @Override
  public void injectMembers(CreditTopUpPresenter instance) {
    // A null presenter throws before any of the four providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in sequence. If a later provider throws, the fields before it are
    // already set and the rest stay unset.
    instance.mView = mViewProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mViewModel = mViewModelProvider.get();
    instance.mGetTopUpItems = mGetTopUpItemsProvider.get();
  }
}
