/*
 * Supplies GetListUsersInfo instances to Dagger. The factory holds one Provider for each
 * constructor dependency plus a members injector. Each get() call asks every Provider for a value,
 * builds a new use case from those values and runs member injection on it before returning it. The
 * static create() method wires the four collaborators into a new factory.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetListUsersInfo_Factory implements Factory<GetListUsersInfo> {
  private final MembersInjector<GetListUsersInfo> getListUsersInfoMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetListUsersInfo_Factory(
      MembersInjector<GetListUsersInfo> getListUsersInfoMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null
    // collaborator is stored as is, and a later get() fails with a NullPointerException when that
    // collaborator is dereferenced.
    assert getListUsersInfoMembersInjector != null;
    this.getListUsersInfoMembersInjector = getListUsersInfoMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static Factory<GetListUsersInfo> create(
      MembersInjector<GetListUsersInfo> getListUsersInfoMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetListUsersInfo_Factory(
        getListUsersInfoMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }

  /**
   * Nothing is cached, so two calls return two distinct GetListUsersInfo objects. Each is built
   * from whatever the Providers return at that moment, and the constructor takes only the io() and
   * ui() schedulers from the BaseSchedulerProvider.
   */
  @Override
  public GetListUsersInfo get() {
    return MembersInjectors.injectMembers(
        getListUsersInfoMembersInjector,
        new GetListUsersInfo(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }
}
