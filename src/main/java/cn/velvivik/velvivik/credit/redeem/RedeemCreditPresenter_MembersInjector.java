/*
 * Fills a RedeemCreditPresenter's view, view-model, GetMe and SendRedeemRequest fields, each from
 * its own provider. Only RedeemCreditPresenter_Factory, or any other code holding this injector,
 * triggers the filling, and it must happen before the presenter uses those fields. Each
 * injectMembers call asks every provider once, so the values the presenter ends up with depend on
 * how each provider is scoped.
 */
package cn.velvivik.velvivik.credit.redeem;

import cn.velvivik.velvivik.credit.domain.SendRedeemRequest;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemCreditPresenter_MembersInjector
    implements MembersInjector<RedeemCreditPresenter> {
  private final Provider<RedeemCreditContract.View> mViewProvider;

  private final Provider<RedeemCreditViewModel> mViewModelProvider;

  /**
   * Provides the GetMe use case, which is imported from the walkthrough domain package rather than
   * from the credit package.
   */
  private final Provider<GetMe> getMeProvider;

  /**
   * Provides the SendRedeemRequest use case, which is stored in the presenter's mRedeemUseCase
   * field.
   */
  private final Provider<SendRedeemRequest> mRedeemUseCaseProvider;

  public RedeemCreditPresenter_MembersInjector(
      Provider<RedeemCreditContract.View> mViewProvider,
      Provider<RedeemCreditViewModel> mViewModelProvider,
      Provider<GetMe> getMeProvider,
      Provider<SendRedeemRequest> mRedeemUseCaseProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails in injectMembers.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
    assert getMeProvider != null;
    this.getMeProvider = getMeProvider;
    assert mRedeemUseCaseProvider != null;
    this.mRedeemUseCaseProvider = mRedeemUseCaseProvider;
  }

  public static MembersInjector<RedeemCreditPresenter> create(
      Provider<RedeemCreditContract.View> mViewProvider,
      Provider<RedeemCreditViewModel> mViewModelProvider,
      Provider<GetMe> getMeProvider,
      Provider<SendRedeemRequest> mRedeemUseCaseProvider) {
    return new RedeemCreditPresenter_MembersInjector(
        mViewProvider, mViewModelProvider, getMeProvider, mRedeemUseCaseProvider);
  }

  @Override
  public void injectMembers(RedeemCreditPresenter instance) {
    // A null presenter throws before any provider is asked, so a failed call leaves the providers
    // unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in the order listed. If a provider throws partway through, the fields
    // before it are already written and the ones after it stay unset.
    instance.mView = mViewProvider.get();
    instance.mViewModel = mViewModelProvider.get();
    instance.getMe = getMeProvider.get();
    instance.mRedeemUseCase = mRedeemUseCaseProvider.get();
  }
}
