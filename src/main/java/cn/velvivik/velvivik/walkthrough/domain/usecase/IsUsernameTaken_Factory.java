/*
 * Builds IsUsernameTaken instances for Dagger. A call to get asks each of the three providers for
 * its dependency, passes them to the use case constructor, and runs the members injector on the
 * new object before returning it. The static create method wraps the same constructor.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IsUsernameTaken_Factory implements Factory<IsUsernameTaken> {
  private final MembersInjector<IsUsernameTaken> isUsernameTakenMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public IsUsernameTaken_Factory(
      MembersInjector<IsUsernameTaken> isUsernameTakenMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Each check runs only when assertions are enabled. With them off, a null argument is stored
    // silently and only fails when get dereferences it.
    assert isUsernameTakenMembersInjector != null;
    this.isUsernameTakenMembersInjector = isUsernameTakenMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * Construction happens on every call, so two calls give two distinct use cases. The providers
   * are queried in constructor argument order, and members injection runs afterwards.
   */
  @Override
  public IsUsernameTaken get() {
    return
        MembersInjectors.injectMembers(
            isUsernameTakenMembersInjector,
            new IsUsernameTaken(
                providerProvider.get(),
                schedulerProvider.get(),
                credentialRepositoryProvider.get()));
  }

  /**
   * Convenience entry point that forwards all four arguments unchanged to the constructor.
   */
  public static Factory<IsUsernameTaken> create(
      MembersInjector<IsUsernameTaken> isUsernameTakenMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new IsUsernameTaken_Factory(
        isUsernameTakenMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
