/*
 * Fills the six dependency fields of an already constructed CreditOverviewPresenter, each from its
 * own provider: the contract's view and navigator plus four domain collaborators covering the
 * current user, logout, stored credentials and WeChat id binding. The presenter factory runs it
 * right after the constructor, and that presenter then reaches the fragment through the module's
 * presenter factory. Providers are stored when this injector is built and consulted only inside
 * injectMembers, so every injected presenter triggers its own round of lookups.
 */
package cn.velvivik.velvivik.credit.overview;

import cn.velvivik.velvivik.credit.domain.BindWeChatId;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditOverviewPresenter_MembersInjector implements MembersInjector<CreditOverviewPresenter> {
  private final Provider<CreditOverviewContract.View> mViewProvider;

  private final Provider<CreditOverviewContract.Navigator> mNavigatorProvider;

  private final Provider<GetMe> mGetMeProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<BindWeChatId> mBindWeChatIdProvider;

  public CreditOverviewPresenter_MembersInjector(
      Provider<CreditOverviewContract.View> mViewProvider,
      Provider<CreditOverviewContract.Navigator> mNavigatorProvider,
      Provider<GetMe> mGetMeProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<BindWeChatId> mBindWeChatIdProvider) {
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later inside injectMembers.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mGetMeProvider != null;
    this.mGetMeProvider = mGetMeProvider;
    assert logoutUserProvider != null;
    this.logoutUserProvider = logoutUserProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert mBindWeChatIdProvider != null;
    this.mBindWeChatIdProvider = mBindWeChatIdProvider;
  }

  public static MembersInjector<CreditOverviewPresenter> create(
      Provider<CreditOverviewContract.View> mViewProvider,
      Provider<CreditOverviewContract.Navigator> mNavigatorProvider,
      Provider<GetMe> mGetMeProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<BindWeChatId> mBindWeChatIdProvider) {
    return new CreditOverviewPresenter_MembersInjector(
        mViewProvider,
        mNavigatorProvider,
        mGetMeProvider,
        logoutUserProvider,
        credentialRepositoryProvider,
        mBindWeChatIdProvider);
  }

  @Override
  public void injectMembers(CreditOverviewPresenter instance) {
    // Null is rejected before any provider is called, so no dependency is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in this order; if one provider throws, the fields before it stay set and
    // those after it keep their earlier values.
    instance.mView = mViewProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mGetMe = mGetMeProvider.get();
    instance.logoutUser = logoutUserProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.mBindWeChatId = mBindWeChatIdProvider.get();
  }
}
