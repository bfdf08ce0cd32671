/*
 * Fills a SessionReviewDialog's mPresenter and mViewModel fields from two providers, so those
 * fields hold values only after injectMembers has run on that dialog. Each call asks both
 * providers afresh, first the presenter and then the view model. A null dialog raises a
 * NullPointerException before either provider is used.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionReviewDialog_MembersInjector implements MembersInjector<SessionReviewDialog> {
  private final Provider<SessionReviewContract.Presenter> mPresenterProvider;

  private final Provider<ViewModel> mViewModelProvider;

  public SessionReviewDialog_MembersInjector(Provider<SessionReviewContract.Presenter> mPresenterProvider, Provider<ViewModel> mViewModelProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  @Override
  public void injectMembers(SessionReviewDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must not be private in SessionReviewDialog.
    instance.mPresenter = mPresenterProvider.get();
    instance.mViewModel = mViewModelProvider.get();
  }

  public static MembersInjector<SessionReviewDialog> create(Provider<SessionReviewContract.Presenter> mPresenterProvider, Provider<ViewModel> mViewModelProvider) {  
    return new SessionReviewDialog_MembersInjector(mPresenterProvider, mViewModelProvider);
  }
}
