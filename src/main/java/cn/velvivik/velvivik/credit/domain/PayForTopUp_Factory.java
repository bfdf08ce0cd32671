/*
 * Constructs a new PayForTopUp on every get(). It supplies a DataProvider, a BaseSchedulerProvider
 * and a CredentialRepository obtained from their providers, then lets the members injector
 * complete the object before returning it. Because injection follows construction, the constructor
 * sees no injected fields. Nothing is kept between calls.
 */
package cn.velvivik.velvivik.credit.domain;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayForTopUp_Factory implements Factory<PayForTopUp> {
  private final MembersInjector<PayForTopUp> payForTopUpMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public PayForTopUp_Factory(
      MembersInjector<PayForTopUp> payForTopUpMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts only act when assertions are enabled; a null provider otherwise stays stored
    // until get() throws NullPointerException on it.
    assert payForTopUpMembersInjector != null;
    this.payForTopUpMembersInjector = payForTopUpMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public PayForTopUp get() {  
    // The providers are queried in argument order on every call, and the injector returns the same
    // object it was given, now with its members set.
    return MembersInjectors.injectMembers(
        payForTopUpMembersInjector,
        new PayForTopUp(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<PayForTopUp> create(
      MembersInjector<PayForTopUp> payForTopUpMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new PayForTopUp_Factory(
        payForTopUpMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
