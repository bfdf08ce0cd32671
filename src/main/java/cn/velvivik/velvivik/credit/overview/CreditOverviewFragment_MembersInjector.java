/*
 * Fills the overview fragment's mPresenter field from a Presenter provider; it works on a fragment
 * that already exists and only touches that one field.
 */
package cn.velvivik.velvivik.credit.overview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditOverviewFragment_MembersInjector implements MembersInjector<CreditOverviewFragment> {
  private final Provider<CreditOverviewContract.Presenter> mPresenterProvider;

  public CreditOverviewFragment_MembersInjector(
      Provider<CreditOverviewContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreditOverviewFragment> create(
      Provider<CreditOverviewContract.Presenter> mPresenterProvider) {
    return new CreditOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreditOverviewFragment instance) {
    // Null is rejected before the provider is asked, so no presenter is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew, so two fragments share a presenter only if the
    // provider itself caches one.
    instance.mPresenter = mPresenterProvider.get();
  }
}
