/*
 * Supplies GetFollowingsByStartingCharacters instances for Dagger injection. The factory holds one
 * Provider for each constructor argument and a MembersInjector. get() pulls a DataProvider, a
 * BaseSchedulerProvider and a CredentialRepository from those providers, calls the constructor,
 * and then lets the injector fill any injectable members before returning the object. create() is
 * the static entry point that wraps the same four dependencies in a new factory.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFollowingsByStartingCharacters_Factory implements Factory<GetFollowingsByStartingCharacters> {
  /**
   * Applied after the constructor has run, so any injected members land on an object whose
   * constructor arguments are already set.
   */
  private final MembersInjector<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetFollowingsByStartingCharacters_Factory(MembersInjector<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    // These asserts only fire when the JVM runs with assertions enabled; without them, a null is
    // stored as is.
    assert getFollowingsByStartingCharactersMembersInjector != null;
    this.getFollowingsByStartingCharactersMembersInjector = getFollowingsByStartingCharactersMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetFollowingsByStartingCharacters get() {  
    // Each call builds a new use case, and nothing is cached here. The arguments are passed in
    // constructor order: data provider, scheduler provider, credential repository.
    return MembersInjectors.injectMembers(getFollowingsByStartingCharactersMembersInjector, new GetFollowingsByStartingCharacters(providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<GetFollowingsByStartingCharacters> create(MembersInjector<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new GetFollowingsByStartingCharacters_Factory(getFollowingsByStartingCharactersMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
