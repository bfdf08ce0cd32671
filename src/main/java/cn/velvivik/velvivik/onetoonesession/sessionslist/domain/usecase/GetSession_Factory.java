/*
 * Dagger factory that builds GetSession instances. Each get() reads one value from each of the
 * three constructor providers, constructs a new GetSession, and passes it through the members
 * injector before returning it. create() is the static entry point that builds the factory from
 * the four providers.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSession_Factory implements Factory<GetSession> {
  private final MembersInjector<GetSession> getSessionMembersInjector;

  private final Provider<DataProvider> dataProviderProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetSession_Factory(
      MembersInjector<GetSession> getSessionMembersInjector,
      Provider<DataProvider> dataProviderProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, on first use in get().
    assert getSessionMembersInjector != null;
    this.getSessionMembersInjector = getSessionMembersInjector;
    assert dataProviderProvider != null;
    this.dataProviderProvider = dataProviderProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetSession get() {
    // A fresh GetSession is built on every call because the providers are queried each time, and
    // no instance is cached here. Member injection runs after construction, so any injected fields
    // are set before the caller receives the object.
    return MembersInjectors.injectMembers(
        getSessionMembersInjector,
        new GetSession(
            dataProviderProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but returns the result as the Factory interface.
   */
  public static Factory<GetSession> create(
      MembersInjector<GetSession> getSessionMembersInjector,
      Provider<DataProvider> dataProviderProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetSession_Factory(
        getSessionMembersInjector,
        dataProviderProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
