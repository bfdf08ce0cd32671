/*
 * Dagger factory producing a new GetFollower for each get call. It keeps a provider for each of
 * the three constructor arguments and a members injector. get draws one value from each provider,
 * constructs the use case through its package-private constructor, passes it through the members
 * injector and returns it. create wraps the constructor for static use.
 */
package cn.velvivik.velvivik.following.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFollower_Factory implements Factory<GetFollower> {
  private final MembersInjector<GetFollower> getFollowerMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetFollower_Factory(
      MembersInjector<GetFollower> getFollowerMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Checked only when Java assertions are enabled; with them off, null providers are accepted
    // here and throw NullPointerException later in get.
    assert getFollowerMembersInjector != null;
    this.getFollowerMembersInjector = getFollowerMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetFollower get() {
    // Nothing is cached, so two get calls yield two distinct GetFollower objects.
    return MembersInjectors.injectMembers(
        getFollowerMembersInjector,
        new GetFollower(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  public static Factory<GetFollower> create(
      MembersInjector<GetFollower> getFollowerMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetFollower_Factory(
        getFollowerMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
