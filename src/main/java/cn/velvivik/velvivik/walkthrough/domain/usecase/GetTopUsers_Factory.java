/*
 * Builds GetTopUsers instances for Dagger. On each get it draws the data provider, scheduler
 * provider and credential repository from its providers and constructs a new use case. It then
 * lets the members injector fill any injected members before returning the instance. The static
 * create method simply calls the constructor.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTopUsers_Factory implements Factory<GetTopUsers> {
  private final MembersInjector<GetTopUsers> getTopUsersMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetTopUsers_Factory(
      MembersInjector<GetTopUsers> getTopUsersMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Active only with JVM assertions enabled. Without them, a null provider is accepted here and
    // surfaces as an exception on the first get.
    assert getTopUsersMembersInjector != null;
    this.getTopUsersMembersInjector = getTopUsersMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * Each call constructs a fresh GetTopUsers, because no instance is cached. The three providers
   * are each asked once per call, in constructor argument order, before members injection.
   */
  @Override
  public GetTopUsers get() {
    return
        MembersInjectors.injectMembers(
            getTopUsersMembersInjector,
            new GetTopUsers(
                providerProvider.get(),
                schedulerProvider.get(),
                credentialRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, typed as the Factory interface.
   */
  public static Factory<GetTopUsers> create(
      MembersInjector<GetTopUsers> getTopUsersMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetTopUsers_Factory(
        getTopUsersMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
