/*
 * Creates RefreshSession objects for Dagger. get() resolves the data provider, scheduler provider
 * and credential repository from their providers, constructs a new RefreshSession with them, then
 * runs the members injector on it. Each get() call yields a separate instance. create() takes the
 * same four arguments as the constructor and returns the Factory interface.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefreshSession_Factory implements Factory<RefreshSession> {
  private final MembersInjector<RefreshSession> refreshSessionMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public RefreshSession_Factory(
      MembersInjector<RefreshSession> refreshSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // The null checks are Java assert statements, which only execute when assertions are enabled;
    // otherwise a null provider is first noticed inside get().
    assert refreshSessionMembersInjector != null;
    this.refreshSessionMembersInjector = refreshSessionMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public RefreshSession get() {
    // Member injection runs on the already-constructed object, so its injected fields are set only
    // after the constructor returns.
    return MembersInjectors.injectMembers(
        refreshSessionMembersInjector,
        new RefreshSession(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<RefreshSession> create(
      MembersInjector<RefreshSession> refreshSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new RefreshSession_Factory(
        refreshSessionMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
