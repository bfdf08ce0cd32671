/*
 * Produces GetProfileInfo use cases through Dagger's Factory interface. The constructor stores the
 * members injector and three dependency Providers. create() returns a factory over them. Each
 * get() resolves the Providers, builds a new GetProfileInfo and injects its members before
 * returning it.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetProfileInfo_Factory implements Factory<GetProfileInfo> {
  private final MembersInjector<GetProfileInfo> getProfileInfoMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetProfileInfo_Factory(
      MembersInjector<GetProfileInfo> getProfileInfoMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts catch null arguments only when assertions are enabled at run time. In other
    // runs the null is kept, and get() later throws a NullPointerException.
    assert getProfileInfoMembersInjector != null;
    this.getProfileInfoMembersInjector = getProfileInfoMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static Factory<GetProfileInfo> create(
      MembersInjector<GetProfileInfo> getProfileInfoMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetProfileInfo_Factory(
        getProfileInfoMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }

  /**
   * No instance is cached, so every call yields a new GetProfileInfo. Each is built from values
   * the Providers return at the time of the call.
   */
  @Override
  public GetProfileInfo get() {
    return MembersInjectors.injectMembers(
        getProfileInfoMembersInjector,
        new GetProfileInfo(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }
}
