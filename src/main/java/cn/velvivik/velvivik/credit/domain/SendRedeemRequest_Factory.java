/*
 * Builds a new SendRedeemRequest on each get(). It passes a DataProvider, a BaseSchedulerProvider
 * and a CredentialRepository from their providers to the constructor, then runs the members
 * injector on the object and returns it. Since construction comes first, injected fields are not
 * yet set inside the constructor. No instance is held, so repeated calls give separate objects.
 */
package cn.velvivik.velvivik.credit.domain;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendRedeemRequest_Factory implements Factory<SendRedeemRequest> {
  private final MembersInjector<SendRedeemRequest> sendRedeemRequestMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public SendRedeemRequest_Factory(
      MembersInjector<SendRedeemRequest> sendRedeemRequestMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Active only with assertions enabled; without them a null argument surfaces as a
    // NullPointerException the first time get() runs.
    assert sendRedeemRequestMembersInjector != null;
    this.sendRedeemRequestMembersInjector = sendRedeemRequestMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public SendRedeemRequest get() {  
    // Dependencies are drawn from the providers on every call; their scoping alone decides whether
    // they are shared across instances.
    return MembersInjectors.injectMembers(
        sendRedeemRequestMembersInjector,
        new SendRedeemRequest(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory, exactly as the constructor would.
   */
  public static Factory<SendRedeemRequest> create(
      MembersInjector<SendRedeemRequest> sendRedeemRequestMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new SendRedeemRequest_Factory(
        sendRedeemRequestMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
