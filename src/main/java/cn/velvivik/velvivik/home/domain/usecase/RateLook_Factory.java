/*
 * Creates RateLook objects for Dagger. Its get() method fetches a data provider, a scheduler
 * provider and a credential repository from the stored providers and constructs a new RateLook. It
 * runs member injection on the result and returns it. The static create method just calls the
 * constructor with the same four arguments.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RateLook_Factory implements Factory<RateLook> {
  private final MembersInjector<RateLook> rateLookMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public RateLook_Factory(
      MembersInjector<RateLook> rateLookMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Null checks here take effect only when the JVM has assertions turned on.
    assert rateLookMembersInjector != null;
    this.rateLookMembersInjector = rateLookMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public RateLook get() {
    // The constructor runs before member injection, and every call yields a new RateLook.
    return MembersInjectors.injectMembers(
        rateLookMembersInjector,
        new RateLook(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<RateLook> create(
      MembersInjector<RateLook> rateLookMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new RateLook_Factory(
        rateLookMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
