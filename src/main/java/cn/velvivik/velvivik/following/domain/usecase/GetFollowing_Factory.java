/*
 * Dagger factory that builds a new GetFollowing each time get is called. It keeps one provider per
 * constructor argument plus a members injector. get pulls a value from each provider, runs the
 * package-private constructor, applies the members injector, and returns the instance. create is a
 * static wrapper around the constructor.
 */
package cn.velvivik.velvivik.following.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFollowing_Factory implements Factory<GetFollowing> {
  private final MembersInjector<GetFollowing> getFollowingMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetFollowing_Factory(
      MembersInjector<GetFollowing> getFollowingMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks apply only with Java assertions enabled; otherwise a null provider is
    // stored and get throws NullPointerException when it uses it.
    assert getFollowingMembersInjector != null;
    this.getFollowingMembersInjector = getFollowingMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetFollowing get() {
    // Every call asks each provider again, so whether dependencies are shared between instances
    // depends on how those providers are bound.
    return MembersInjectors.injectMembers(
        getFollowingMembersInjector,
        new GetFollowing(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  public static Factory<GetFollowing> create(
      MembersInjector<GetFollowing> getFollowingMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetFollowing_Factory(
        getFollowingMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
