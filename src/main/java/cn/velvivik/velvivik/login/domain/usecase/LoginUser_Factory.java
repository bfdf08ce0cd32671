/*
 * Creates LoginUser objects for Dagger. get() takes a DataProvider, BaseSchedulerProvider and
 * CredentialRepository from their providers, calls the LoginUser constructor with them, then
 * passes the new object through the members injector. Each call to get() constructs a new
 * LoginUser. create() is a static equivalent of the constructor.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginUser_Factory implements Factory<LoginUser> {
  private final MembersInjector<LoginUser> loginUserMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LoginUser_Factory(
      MembersInjector<LoginUser> loginUserMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks are Java assert statements, so they only run when assertions are enabled;
    // otherwise a null provider shows up later as a failure in get().
    assert loginUserMembersInjector != null;
    this.loginUserMembersInjector = loginUserMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public LoginUser get() {
    // The constructor runs before member injection, so fields injected by the members injector are
    // not yet set while LoginUser's constructor runs.
    return MembersInjectors.injectMembers(
        loginUserMembersInjector,
        new LoginUser(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<LoginUser> create(
      MembersInjector<LoginUser> loginUserMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new LoginUser_Factory(
        loginUserMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
