/*
 * Builds GetLooks use cases on demand for Dagger. Four collaborators are kept: a members injector
 * and Providers for the data provider, the scheduler provider and the credential repository.
 * create() wraps them in a factory, and get() combines them into a freshly constructed,
 * member-injected GetLooks.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLooks_Factory implements Factory<GetLooks> {
  private final MembersInjector<GetLooks> getLooksMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetLooks_Factory(
      MembersInjector<GetLooks> getLooksMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // A null argument is caught here only when assertions are enabled. In a normal run it is
    // stored, and the fault appears later when get() dereferences it.
    assert getLooksMembersInjector != null;
    this.getLooksMembersInjector = getLooksMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static Factory<GetLooks> create(
      MembersInjector<GetLooks> getLooksMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetLooks_Factory(
        getLooksMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }

  /**
   * The Providers are queried on every call, not at construction. A new GetLooks therefore
   * reflects whatever they return now, and no instance is reused between calls.
   */
  @Override
  public GetLooks get() {
    return MembersInjectors.injectMembers(
        getLooksMembersInjector,
        new GetLooks(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }
}
