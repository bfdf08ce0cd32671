/*
 * Dagger factory for GetImmediateLook. It holds a members injector and one Provider for each of
 * the three constructor dependencies. Each call to get() creates a fresh use case from the current
 * provider values and passes it through the members injector, so injection beyond the constructor
 * is applied before the caller sees it. create() wraps the constructor and returns the factory
 * typed as Factory<GetImmediateLook>.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetImmediateLook_Factory implements Factory<GetImmediateLook> {
  private final MembersInjector<GetImmediateLook> getImmediateLookMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetImmediateLook_Factory(
      MembersInjector<GetImmediateLook> getImmediateLookMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Null checks that exist only when assertions are enabled; in a normal run a null argument is
    // accepted here and only fails on use.
    assert getImmediateLookMembersInjector != null;
    this.getImmediateLookMembersInjector = getImmediateLookMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetImmediateLook get() {
    // Construction comes first and member injection second; injectMembers returns the same object
    // it was given.
    return MembersInjectors.injectMembers(
        getImmediateLookMembersInjector,
        new GetImmediateLook(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<GetImmediateLook> create(
      MembersInjector<GetImmediateLook> getImmediateLookMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Equivalent to calling the constructor directly, but it hides the concrete factory type from
    // the caller.
    return new GetImmediateLook_Factory(
        getImmediateLookMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
