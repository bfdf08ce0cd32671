/*
 * Builds UpdateSession objects for injection. get fetches one value from each Provider field,
 * creates a new UpdateSession from the data provider, scheduler provider and credential
 * repository, and then runs the members injector on it. Each call yields a new instance. create
 * wraps the constructor in a static method.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateSession_Factory implements Factory<UpdateSession> {
  private final MembersInjector<UpdateSession> updateSessionMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public UpdateSession_Factory(
      MembersInjector<UpdateSession> updateSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only with assertions enabled. Otherwise a null is kept and causes a
    // failure at the first get.
    assert updateSessionMembersInjector != null;
    this.updateSessionMembersInjector = updateSessionMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public UpdateSession get() {
    // Member injection is applied after the constructor has finished. injectMembers returns the
    // same instance it received.
    return MembersInjectors.injectMembers(
        updateSessionMembersInjector,
        new UpdateSession(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  /**
   * Gives the same result as the constructor, exposed as Factory<UpdateSession>.
   */
  public static Factory<UpdateSession> create(
      MembersInjector<UpdateSession> updateSessionMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new UpdateSession_Factory(
        updateSessionMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
