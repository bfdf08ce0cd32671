/*
 * Creates SessionByThreadId objects on demand for injection. get asks each Provider field for its
 * current value, builds a new SessionByThreadId from the data provider, scheduler provider and
 * credential repository, and then runs the members injector over it. Instances are never reused
 * between get calls. The static create method is an alternative to calling the constructor.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SessionByThreadId_Factory implements Factory<SessionByThreadId> {
  private final MembersInjector<SessionByThreadId> sessionByThreadIdMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public SessionByThreadId_Factory(
      MembersInjector<SessionByThreadId> sessionByThreadIdMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Active only with assertions enabled. Otherwise null inputs pass through here and fail at the
    // first get.
    assert sessionByThreadIdMembersInjector != null;
    this.sessionByThreadIdMembersInjector = sessionByThreadIdMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public SessionByThreadId get() {
    // The instance is fully constructed before members injection fills any injected fields.
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        sessionByThreadIdMembersInjector,
        new SessionByThreadId(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as Factory<SessionByThreadId>.
   */
  public static Factory<SessionByThreadId> create(
      MembersInjector<SessionByThreadId> sessionByThreadIdMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new SessionByThreadId_Factory(
        sessionByThreadIdMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
