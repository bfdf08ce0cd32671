/*
 * Builds CreateSession objects for injection. Each get pulls a data provider, a scheduler provider
 * and a credential repository from the Provider fields, constructs a new CreateSession with them
 * and then runs member injection on it. Nothing is cached, so every get yields a fresh instance,
 * and create is a static shortcut for the constructor.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateSession_Factory implements Factory<CreateSession> {
  private final MembersInjector<CreateSession> createSessionMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public CreateSession_Factory(
      MembersInjector<CreateSession> createSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and only surfaces when get uses it.
    assert createSessionMembersInjector != null;
    this.createSessionMembersInjector = createSessionMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public CreateSession get() {
    // Constructor injection happens first and member injection second, so injected fields are
    // filled after the constructor has run. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        createSessionMembersInjector,
        new CreateSession(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<CreateSession>, with the same arguments as the
   * constructor.
   */
  public static Factory<CreateSession> create(
      MembersInjector<CreateSession> createSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new CreateSession_Factory(
        createSessionMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
