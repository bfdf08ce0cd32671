/*
 * Creates a new GetTotalCredits on each get(). It feeds the constructor a DataProvider, a
 * BaseSchedulerProvider and a CredentialRepository from their providers, then runs member
 * injection on the result and returns it. The constructor finishes before injection, so injected
 * fields are unset during it. The static create() builds the same factory.
 */
package cn.velvivik.velvivik.credit.domain;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTotalCredits_Factory implements Factory<GetTotalCredits> {
  private final MembersInjector<GetTotalCredits> getTotalCreditsMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetTotalCredits_Factory(
      MembersInjector<GetTotalCredits> getTotalCreditsMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Checked only when assertions are enabled; a null that is accepted here throws
    // NullPointerException later in get().
    assert getTotalCreditsMembersInjector != null;
    this.getTotalCreditsMembersInjector = getTotalCreditsMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetTotalCredits get() {  
    // The dependencies are fetched from their providers on every call, and member injection must
    // follow construction because it works on an existing object.
    return MembersInjectors.injectMembers(
        getTotalCreditsMembersInjector,
        new GetTotalCredits(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<GetTotalCredits> create(
      MembersInjector<GetTotalCredits> getTotalCreditsMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new GetTotalCredits_Factory(
        getTotalCreditsMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
