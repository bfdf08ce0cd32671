/*
 * Builds GetMe instances for Dagger. Each get call pulls a data provider, scheduler provider and
 * credential repository from its three providers. It then constructs a new GetMe and runs the
 * members injector on it before returning it. The static create method is a shortcut for the
 * constructor.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMe_Factory implements Factory<GetMe> {
  private final MembersInjector<GetMe> getMeMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetMe_Factory(
      MembersInjector<GetMe> getMeMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, inside get.
    assert getMeMembersInjector != null;
    this.getMeMembersInjector = getMeMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * Nothing is cached, so every call yields a new use case. Each provider is queried once per
   * call, in constructor argument order, and members injection happens after construction.
   */
  @Override
  public GetMe get() {
    return
        MembersInjectors.injectMembers(
            getMeMembersInjector,
            new GetMe(
                providerProvider.get(),
                schedulerProvider.get(),
                credentialRepositoryProvider.get()));
  }

  /**
   * Same as the constructor, but returns the Factory interface type.
   */
  public static Factory<GetMe> create(
      MembersInjector<GetMe> getMeMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetMe_Factory(
        getMeMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
