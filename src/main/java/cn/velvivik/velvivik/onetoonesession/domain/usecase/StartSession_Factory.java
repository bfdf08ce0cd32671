/*
 * Provides StartSession instances for injection. Each get draws the data provider, scheduler
 * provider and credential repository from its Provider fields, constructs a new StartSession and
 * applies member injection. Nothing is held between calls. create mirrors the constructor.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartSession_Factory implements Factory<StartSession> {
  private final MembersInjector<StartSession> startSessionMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public StartSession_Factory(
      MembersInjector<StartSession> startSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Checked only when assertions are on. Without them, nulls are accepted here and fail when get
    // dereferences them.
    assert startSessionMembersInjector != null;
    this.startSessionMembersInjector = startSessionMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public StartSession get() {
    // Construction first, member injection second, so field injection sees a fully constructed
    // object. The same object is returned.
    return MembersInjectors.injectMembers(
        startSessionMembersInjector,
        new StartSession(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  /**
   * Static factory method equivalent to the constructor, returning Factory<StartSession>.
   */
  public static Factory<StartSession> create(
      MembersInjector<StartSession> startSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new StartSession_Factory(
        startSessionMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
