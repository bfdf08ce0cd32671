/*
 * Sets a SessionReviewPresenter's mView and mViewModel fields from two providers, in that order,
 * each time injectMembers is called. SessionReviewPresenter_Factory takes a MembersInjector of
 * this type to finish each presenter it constructs. A null presenter raises a NullPointerException
 * before either provider is asked. The fields are assigned directly, so they must stay
 * non-private.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionReviewPresenter_MembersInjector implements MembersInjector<SessionReviewPresenter> {
  private final Provider<SessionReviewContract.View> mViewProvider;

  private final Provider<ViewModel> mViewModelProvider;

  public SessionReviewPresenter_MembersInjector(Provider<SessionReviewContract.View> mViewProvider, Provider<ViewModel> mViewModelProvider) {  
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  @Override
  public void injectMembers(SessionReviewPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mView = mViewProvider.get();
    instance.mViewModel = mViewModelProvider.get();
  }

  public static MembersInjector<SessionReviewPresenter> create(Provider<SessionReviewContract.View> mViewProvider, Provider<ViewModel> mViewModelProvider) {  
    return new SessionReviewPresenter_MembersInjector(mViewProvider, mViewModelProvider);
  }
}
