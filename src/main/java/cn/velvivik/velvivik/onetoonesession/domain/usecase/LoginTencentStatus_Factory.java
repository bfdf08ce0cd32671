/*
 * Supplies LoginTencentStatus instances for injection. get reads one value from each of the three
 * Provider fields, passes them to the constructor in the order data provider, scheduler provider,
 * credential repository, and then applies the members injector before returning. There is no
 * caching, so each get call creates a new use case. create builds the factory exactly as the
 * constructor does.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginTencentStatus_Factory implements Factory<LoginTencentStatus> {
  private final MembersInjector<LoginTencentStatus> loginTencentStatusMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LoginTencentStatus_Factory(
      MembersInjector<LoginTencentStatus> loginTencentStatusMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks hold only when assertions are enabled. Without them a null is stored and
    // fails later, when get calls into it.
    assert loginTencentStatusMembersInjector != null;
    this.loginTencentStatusMembersInjector = loginTencentStatusMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public LoginTencentStatus get() {
    // Member injection runs on the already-constructed object, after constructor injection. The
    // call hands back that same object.
    return MembersInjectors.injectMembers(
        loginTencentStatusMembersInjector,
        new LoginTencentStatus(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  /**
   * Static creation path that returns the factory through its Factory<LoginTencentStatus>
   * interface.
   */
  public static Factory<LoginTencentStatus> create(
      MembersInjector<LoginTencentStatus> loginTencentStatusMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new LoginTencentStatus_Factory(
        loginTencentStatusMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
