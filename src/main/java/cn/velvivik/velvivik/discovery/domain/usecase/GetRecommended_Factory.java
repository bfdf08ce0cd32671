/*
 * Builds GetRecommended instances for Dagger. Each get call pulls a data provider, a scheduler
 * provider and a credential repository from their providers and constructs the use case. It then
 * runs the members injector on the instance, so any field or method injection happens after
 * construction. The static create method gives a component a factory from the same four inputs.
 */
package cn.velvivik.velvivik.discovery.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRecommended_Factory implements Factory<GetRecommended> {
  private final MembersInjector<GetRecommended> getRecommendedMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetRecommended_Factory(
      MembersInjector<GetRecommended> getRecommendedMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert getRecommendedMembersInjector != null;
    this.getRecommendedMembersInjector = getRecommendedMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetRecommended get() {
    // The dependencies are passed in the order the GetRecommended constructor declares them, and
    // the injected instance is returned.
    return MembersInjectors.injectMembers(
        getRecommendedMembersInjector,
        new GetRecommended(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor.
   */
  public static Factory<GetRecommended> create(
      MembersInjector<GetRecommended> getRecommendedMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetRecommended_Factory(
        getRecommendedMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
