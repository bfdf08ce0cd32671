/*
 * Builds a new GetSessionPrices on every get(). It hands the constructor a DataProvider, a
 * BaseSchedulerProvider and a CredentialRepository pulled from their providers, then passes the
 * object through the members injector and returns it. Construction happens before member
 * injection, so the constructor cannot rely on injected fields. The factory keeps no instance of
 * its own.
 */
package cn.velvivik.velvivik.credit.domain;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSessionPrices_Factory implements Factory<GetSessionPrices> {
  private final MembersInjector<GetSessionPrices> getSessionPricesMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetSessionPrices_Factory(
      MembersInjector<GetSessionPrices> getSessionPricesMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // throws NullPointerException on the first get().
    assert getSessionPricesMembersInjector != null;
    this.getSessionPricesMembersInjector = getSessionPricesMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetSessionPrices get() {  
    // injectMembers fills the injected members of the freshly built object and returns that same
    // object, so the caller receives it fully set up.
    return MembersInjectors.injectMembers(
        getSessionPricesMembersInjector,
        new GetSessionPrices(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor, typed as the Factory interface.
   */
  public static Factory<GetSessionPrices> create(
      MembersInjector<GetSessionPrices> getSessionPricesMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new GetSessionPrices_Factory(
        getSessionPricesMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
