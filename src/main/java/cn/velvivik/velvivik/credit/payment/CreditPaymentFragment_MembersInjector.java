/*
 * Fills the payment fragment's mPresenter field from a Presenter provider; it works on a fragment
 * that already exists and touches only that one field.
 */
package cn.velvivik.velvivik.credit.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditPaymentFragment_MembersInjector implements MembersInjector<CreditPaymentFragment> {
  private final Provider<CreditPaymentContract.Presenter> mPresenterProvider;

  public CreditPaymentFragment_MembersInjector(
      Provider<CreditPaymentContract.Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreditPaymentFragment> create(
      Provider<CreditPaymentContract.Presenter> mPresenterProvider) {
    return new CreditPaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreditPaymentFragment instance) {
    // Null is rejected before the provider is asked, so no presenter is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so two fragments share a presenter only if the
    // provider itself caches one.
    instance.mPresenter = mPresenterProvider.get();
  }
}
