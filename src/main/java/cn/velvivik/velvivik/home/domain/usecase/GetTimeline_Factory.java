/*
 * Supplies GetTimeline instances for Dagger. On every get() it asks the three stored providers for
 * a data provider, a scheduler provider and a credential repository, and builds a new GetTimeline
 * with them. It then hands that object to the members injector and returns it. create is a static
 * shortcut to the constructor.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTimeline_Factory implements Factory<GetTimeline> {
  private final MembersInjector<GetTimeline> getTimelineMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetTimeline_Factory(
      MembersInjector<GetTimeline> getTimelineMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored
    // unchecked.
    assert getTimelineMembersInjector != null;
    this.getTimelineMembersInjector = getTimelineMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetTimeline get() {
    // Nothing is cached, so each call returns a distinct GetTimeline with freshly fetched
    // dependencies.
    return MembersInjectors.injectMembers(
        getTimelineMembersInjector,
        new GetTimeline(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<GetTimeline> create(
      MembersInjector<GetTimeline> getTimelineMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetTimeline_Factory(
        getTimelineMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
