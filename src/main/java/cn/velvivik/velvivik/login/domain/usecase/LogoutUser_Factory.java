/*
 * Creates LogoutUser objects for Dagger. get() asks each provider for its current value, builds a
 * new LogoutUser from the data provider, scheduler provider and credential repository, then passes
 * it through the members injector. create() is a static equivalent of the constructor.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutUser_Factory implements Factory<LogoutUser> {
  private final MembersInjector<LogoutUser> logoutUserMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LogoutUser_Factory(
      MembersInjector<LogoutUser> logoutUserMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks are assert statements, active only when assertions are enabled; without
    // them a null provider fails only once get() runs.
    assert logoutUserMembersInjector != null;
    this.logoutUserMembersInjector = logoutUserMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public LogoutUser get() {
    // Every call constructs a new LogoutUser and runs member injection on it after construction,
    // so injected fields are unset while the constructor runs.
    return MembersInjectors.injectMembers(
        logoutUserMembersInjector,
        new LogoutUser(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<LogoutUser> create(
      MembersInjector<LogoutUser> logoutUserMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new LogoutUser_Factory(
        logoutUserMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
