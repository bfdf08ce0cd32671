/*
 * Fills the three injected fields of a UserLoginActivity (loginUser, credentialRepository and
 * tracker) from providers held since construction. create builds the injector, and injectMembers
 * sets all three fields in one pass. The static inject methods each set one field from a provider
 * passed in for that call. Each field takes whatever its provider's get returns at injection time,
 * and nothing is cached here.
 */
package cn.velvivik.velvivik.login.user;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginActivity_MembersInjector implements MembersInjector<UserLoginActivity> {
  private final Provider<LoginUser> loginUserProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  public UserLoginActivity_MembersInjector(
      Provider<LoginUser> loginUserProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    // These asserts act only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later, when injectMembers calls get on it.
    assert loginUserProvider != null;
    this.loginUserProvider = loginUserProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UserLoginActivity> create(
      Provider<LoginUser> loginUserProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Tracker> trackerProvider) {
    return new UserLoginActivity_MembersInjector(
        loginUserProvider, credentialRepositoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(UserLoginActivity instance) {
    // A null activity is rejected with this message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, so if a provider's get throws, the fields after it stay
    // unset.
    instance.loginUser = loginUserProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static void injectLoginUser(
      UserLoginActivity instance, Provider<LoginUser> loginUserProvider) {
    instance.loginUser = loginUserProvider.get();
  }

  public static void injectCredentialRepository(
      UserLoginActivity instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectTracker(UserLoginActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
