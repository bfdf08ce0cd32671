/*
 * Builds CreateReport instances for the Dagger graph. get() pulls a DataProvider, a scheduler
 * provider and a credential repository from their Providers, calls the @Inject constructor, then
 * runs the members injector on the new object. Nothing is cached, so each get() call constructs a
 * new CreateReport. The static create method wires the four providers into a factory.
 */
package cn.velvivik.velvivik.report.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateReport_Factory implements Factory<CreateReport> {
  private final MembersInjector<CreateReport> createReportMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public CreateReport_Factory(
      MembersInjector<CreateReport> createReportMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert createReportMembersInjector != null;
    this.createReportMembersInjector = createReportMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public CreateReport get() {
    // Construction comes first because field injection needs an existing instance; the injected
    // instance is then returned.
    return MembersInjectors.injectMembers(
        createReportMembersInjector,
        new CreateReport(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<CreateReport> create(
      MembersInjector<CreateReport> createReportMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new CreateReport_Factory(
        createReportMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
