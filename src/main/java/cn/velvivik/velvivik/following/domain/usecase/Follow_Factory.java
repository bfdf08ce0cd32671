/*
 * Dagger factory that builds a new Follow on each get call. It stores a provider for each
 * constructor argument plus a members injector. get pulls a fresh value from each provider, calls
 * the package-private Follow constructor, and runs the members injector on the result before
 * returning it. create is a static shortcut to the constructor.
 */
package cn.velvivik.velvivik.following.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Follow_Factory implements Factory<Follow> {
  private final MembersInjector<Follow> followMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public Follow_Factory(
      MembersInjector<Follow> followMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // unchecked and fails later in get.
    assert followMembersInjector != null;
    this.followMembersInjector = followMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public Follow get() {
    // Values are drawn in constructor order: data provider, then scheduler provider, then
    // credential repository.
    return MembersInjectors.injectMembers(
        followMembersInjector,
        new Follow(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  public static Factory<Follow> create(
      MembersInjector<Follow> followMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new Follow_Factory(
        followMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
