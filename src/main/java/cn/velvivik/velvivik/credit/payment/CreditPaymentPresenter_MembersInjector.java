/*
 * Fills the three dependency fields of an already constructed CreditPaymentPresenter from
 * providers: the contract's view and navigator and the PayForTopUp use case. The payment presenter
 * factory runs it right after the constructor, so a presenter leaves that factory with all three
 * set.
 */
package cn.velvivik.velvivik.credit.payment;

import cn.velvivik.velvivik.credit.domain.PayForTopUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditPaymentPresenter_MembersInjector implements MembersInjector<CreditPaymentPresenter> {
  private final Provider<CreditPaymentContract.View> mViewProvider;

  private final Provider<CreditPaymentContract.Navigator> mNavigatorProvider;

  private final Provider<PayForTopUp> payForTopUpProvider;

  public CreditPaymentPresenter_MembersInjector(
      Provider<CreditPaymentContract.View> mViewProvider,
      Provider<CreditPaymentContract.Navigator> mNavigatorProvider,
      Provider<PayForTopUp> payForTopUpProvider) {
    // These assertions are checked only with JVM assertions enabled; otherwise a null provider
    // passes here and fails later in injectMembers.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert payForTopUpProvider != null;
    this.payForTopUpProvider = payForTopUpProvider;
  }

  public static MembersInjector<CreditPaymentPresenter> create(
      Provider<CreditPaymentContract.View> mViewProvider,
      Provider<CreditPaymentContract.Navigator> mNavigatorProvider,
      Provider<PayForTopUp> payForTopUpProvider) {
    return new CreditPaymentPresenter_MembersInjector(
        mViewProvider, mNavigatorProvider, payForTopUpProvider);
  }

  @Override
  public void injectMembers(CreditPaymentPresenter instance) {
    // Null is rejected before any provider is called, so nothing is fetched for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order; if a provider throws, earlier fields stay set and later ones
    // keep their prior values.
    instance.mView = mViewProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.payForTopUp = payForTopUpProvider.get();
  }
}
