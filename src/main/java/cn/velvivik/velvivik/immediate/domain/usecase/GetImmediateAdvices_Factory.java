/*
 * Dagger factory that builds a new GetImmediateAdvices on each get() call. It keeps one Provider
 * per constructor dependency plus a members injector. get() pulls a value from each provider,
 * calls the injected constructor in data provider, scheduler provider, credential repository
 * order, and then runs the members injector on the new object before returning it. The static
 * create() is a shortcut to the constructor that exposes the result only as a Factory.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetImmediateAdvices_Factory implements Factory<GetImmediateAdvices> {
  private final MembersInjector<GetImmediateAdvices> getImmediateAdvicesMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetImmediateAdvices_Factory(
      MembersInjector<GetImmediateAdvices> getImmediateAdvicesMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert getImmediateAdvicesMembersInjector != null;
    this.getImmediateAdvicesMembersInjector = getImmediateAdvicesMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetImmediateAdvices get() {
    // MembersInjectors.injectMembers applies the injector to the instance and returns that same
    // instance, so any field or method injection happens after the constructor has run.
    return MembersInjectors.injectMembers(
        getImmediateAdvicesMembersInjector,
        new GetImmediateAdvices(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Returns the Factory interface rather than the concrete class, so callers depend only on get().
   */
  public static Factory<GetImmediateAdvices> create(
      MembersInjector<GetImmediateAdvices> getImmediateAdvicesMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetImmediateAdvices_Factory(
        getImmediateAdvicesMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
