/*
 * Fills a RedeemCreditActivity's presenter and view-model fields from two providers after the
 * activity has been constructed, using Dagger's MembersInjector. The static create method and the
 * constructor take the same providers. Each injectMembers call asks both providers again and
 * writes their results straight into the activity's fields.
 */
package cn.velvivik.velvivik.credit.redeem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemCreditActivity_MembersInjector
    implements MembersInjector<RedeemCreditActivity> {
  private final Provider<RedeemCreditContract.Presenter> mPresenterProvider;

  private final Provider<RedeemCreditViewModel> mViewModelProvider;

  public RedeemCreditActivity_MembersInjector(
      Provider<RedeemCreditContract.Presenter> mPresenterProvider,
      Provider<RedeemCreditViewModel> mViewModelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<RedeemCreditActivity> create(
      Provider<RedeemCreditContract.Presenter> mPresenterProvider,
      Provider<RedeemCreditViewModel> mViewModelProvider) {
    return new RedeemCreditActivity_MembersInjector(mPresenterProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(RedeemCreditActivity instance) {
    // The null check comes before either provider is called, so a null activity leaves both
    // providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mViewModel = mViewModelProvider.get();
  }
}
