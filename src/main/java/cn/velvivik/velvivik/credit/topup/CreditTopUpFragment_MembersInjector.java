/*
 * Fills a CreditTopUpFragment's presenter and view-model fields from two providers after the
 * fragment has been created. The view-model type here is the top-up model ViewModel, the same type
 * that CreditTopUpPresenter_MembersInjector injects into the presenter. Each injectMembers call
 * asks both providers again.
 */
package cn.velvivik.velvivik.credit.topup;

import cn.velvivik.velvivik.credit.topup.model.ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditTopUpFragment_MembersInjector
    implements MembersInjector<CreditTopUpFragment> {
  private final Provider<CreditTopUpContract.Presenter> mPresenterProvider;

  private final Provider<ViewModel> mViewModelProvider;

  public CreditTopUpFragment_MembersInjector(
      Provider<CreditTopUpContract.Presenter> mPresenterProvider,
      Provider<ViewModel> mViewModelProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails on first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CreditTopUpFragment> create(
      Provider<CreditTopUpContract.Presenter> mPresenterProvider,
      Provider<ViewModel> mViewModelProvider) {
    return new CreditTopUpFragment_MembersInjector(mPresenterProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(CreditTopUpFragment instance) {
    // The check runs before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is obtained first. If its provider throws, the fragment's view-model field is
    // never written.
    instance.mPresenter = mPresenterProvider.get();
    instance.mViewModel = mViewModelProvider.get();
  }
}
