/*
 * Fills the four @Inject fields of LoginActivity from Dagger providers. injectMembers rejects a
 * null activity, then assigns refreshSession, credentialRepository, tracker and loginWechat in
 * that order. Each call asks the providers again, so whether instances are shared depends on how
 * those providers behave. The static inject methods each set one field and do no null check.
 */
package cn.velvivik.velvivik.login;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<RefreshSession> refreshSessionProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginWechat> loginWechatProvider;

  public LoginActivity_MembersInjector(
      Provider<RefreshSession> refreshSessionProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<LoginWechat> loginWechatProvider) {  
    // These asserts run only when assertions are enabled, so they may not catch a null provider.
    assert refreshSessionProvider != null;
    this.refreshSessionProvider = refreshSessionProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert loginWechatProvider != null;
    this.loginWechatProvider = loginWechatProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // An explicit throw, so unlike the constructor's asserts this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into the activity's package-private fields, which works only because this
    // class is in the same package.
    instance.refreshSession = refreshSessionProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.tracker = trackerProvider.get();
    instance.loginWechat = loginWechatProvider.get();
  }

  /**
   * Same result as calling the constructor with the same four providers.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<RefreshSession> refreshSessionProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<LoginWechat> loginWechatProvider) {    return new LoginActivity_MembersInjector(
        refreshSessionProvider, credentialRepositoryProvider, trackerProvider, loginWechatProvider);
  }

  /**
   * A null instance fails here with a NullPointerException on the assignment, not with the message
   * used in injectMembers.
   */
  public static void injectRefreshSession(LoginActivity instance, Provider<RefreshSession> refreshSessionProvider) {    instance.refreshSession = refreshSessionProvider.get();
  }

  public static void injectCredentialRepository(LoginActivity instance, Provider<CredentialRepository> credentialRepositoryProvider) {    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectTracker(LoginActivity instance, Provider<Tracker> trackerProvider) {    instance.tracker = trackerProvider.get();
  }

  public static void injectLoginWechat(LoginActivity instance, Provider<LoginWechat> loginWechatProvider) {    instance.loginWechat = loginWechatProvider.get();
  }
}
