/*
 * Dagger members injector for VelviVikApp: it keeps one provider per injected dependency, and
 * injectMembers pulls a value from each provider and assigns it to the matching field. The static
 * create factory builds an injector from the three providers, while the static inject methods each
 * set one field from a given provider.
 */
package cn.velvivik.velvivik;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of VelviVikApp, so those fields must stay non-private for this
 * class to reach them.
 */
public final class VelviVikApp_MembersInjector implements MembersInjector<VelviVikApp> {
  private final Provider<RefreshSession> refreshSessionProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;
  private final Provider<LogoutUser> logoutUserProvider;

  public VelviVikApp_MembersInjector(
      Provider<RefreshSession> refreshSessionProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<LogoutUser> logoutUserProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert refreshSessionProvider != null;
    this.refreshSessionProvider = refreshSessionProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert logoutUserProvider != null;
    this.logoutUserProvider = logoutUserProvider;
  }

  @Override
  public void injectMembers(VelviVikApp instance) {
    // A null instance fails fast here with a clear message instead of at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, and each get() call may return a new or a shared instance
    // depending on the provider's scope.
    instance.refreshSession = refreshSessionProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.logoutUser = logoutUserProvider.get();
  }

  public static MembersInjector<VelviVikApp> create(
      Provider<RefreshSession> refreshSessionProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<LogoutUser> logoutUserProvider) {
    return new VelviVikApp_MembersInjector(
        refreshSessionProvider, credentialRepositoryProvider, logoutUserProvider);
  }

  /**
   * There is no null check on instance here, so a null instance gives a NullPointerException at
   * the assignment.
   */
  public static void injectRefreshSession(
      VelviVikApp instance, Provider<RefreshSession> refreshSessionProvider) {
    instance.refreshSession = refreshSessionProvider.get();
  }

  public static void injectCredentialRepository(
      VelviVikApp instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectLogoutUser(
      VelviVikApp instance, Provider<LogoutUser> logoutUserProvider) {
    instance.logoutUser = logoutUserProvider.get();
  }
}
