/*
 * Builds UpdateUsername instances for Dagger. Every get call fetches the data provider, scheduler
 * provider and credential repository from their providers, constructs a new UpdateUsername, then
 * passes it through the members injector and returns it. The static create method creates the
 * factory from the same four inputs.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateUsername_Factory implements Factory<UpdateUsername> {
  private final MembersInjector<UpdateUsername> updateUsernameMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public UpdateUsername_Factory(
      MembersInjector<UpdateUsername> updateUsernameMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks apply only when the JVM runs with assertions enabled. Otherwise a null is
    // kept and causes an exception later in get.
    assert updateUsernameMembersInjector != null;
    this.updateUsernameMembersInjector = updateUsernameMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * No instance is reused: each call builds a new use case. Each provider is called once per call,
   * in constructor argument order, and members injection runs after construction.
   */
  @Override
  public UpdateUsername get() {
    return
        MembersInjectors.injectMembers(
            updateUsernameMembersInjector,
            new UpdateUsername(
                providerProvider.get(),
                schedulerProvider.get(),
                credentialRepositoryProvider.get()));
  }

  /**
   * Forwards all four arguments to the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<UpdateUsername> create(
      MembersInjector<UpdateUsername> updateUsernameMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new UpdateUsername_Factory(
        updateUsernameMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
