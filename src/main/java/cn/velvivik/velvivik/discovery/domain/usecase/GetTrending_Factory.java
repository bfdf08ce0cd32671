/*
 * Builds GetTrending instances for Dagger. Each get call takes a data provider, a scheduler
 * provider and a credential repository from their providers, constructs the use case and then runs
 * the members injector on the new instance. Any field or method injection therefore comes after
 * the constructor. create returns a factory built from the same four inputs.
 */
package cn.velvivik.velvivik.discovery.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTrending_Factory implements Factory<GetTrending> {
  private final MembersInjector<GetTrending> getTrendingMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetTrending_Factory(
      MembersInjector<GetTrending> getTrendingMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Active only when Java assertions are enabled; without them, a null provider surfaces as an
    // exception in get.
    assert getTrendingMembersInjector != null;
    this.getTrendingMembersInjector = getTrendingMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetTrending get() {
    // The arguments follow the GetTrending constructor's order: data provider, then scheduler
    // provider, then credential repository.
    return MembersInjectors.injectMembers(
        getTrendingMembersInjector,
        new GetTrending(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor.
   */
  public static Factory<GetTrending> create(
      MembersInjector<GetTrending> getTrendingMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetTrending_Factory(
        getTrendingMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
