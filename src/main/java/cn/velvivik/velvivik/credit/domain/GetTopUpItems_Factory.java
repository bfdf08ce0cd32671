/*
 * Produces a fresh GetTopUpItems on each get(). The DataProvider, BaseSchedulerProvider and
 * CredentialRepository are fetched from their providers and passed to the constructor. The members
 * injector then completes the object before it is returned. Fields set by injection are therefore
 * still empty inside the constructor. No instance is cached, so two calls yield two distinct
 * objects.
 */
package cn.velvivik.velvivik.credit.domain;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTopUpItems_Factory implements Factory<GetTopUpItems> {
  private final MembersInjector<GetTopUpItems> getTopUpItemsMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetTopUpItems_Factory(
      MembersInjector<GetTopUpItems> getTopUpItemsMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // With assertions disabled these checks do nothing, and a null argument only shows up as a
    // NullPointerException when get() uses it.
    assert getTopUpItemsMembersInjector != null;
    this.getTopUpItemsMembersInjector = getTopUpItemsMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetTopUpItems get() {  
    // Each dependency is requested anew per call, so a scoped provider hands back its shared
    // object and an unscoped one a new object.
    return MembersInjectors.injectMembers(
        getTopUpItemsMembersInjector,
        new GetTopUpItems(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<GetTopUpItems> create(
      MembersInjector<GetTopUpItems> getTopUpItemsMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new GetTopUpItems_Factory(
        getTopUpItemsMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
