/*
 * Dependency-injection factory for LoginWechat that holds one provider per constructor argument
 * plus a members injector. Each get call builds a new instance from fresh provider values and then
 * runs the injector on it. create is a static route to the same constructor.
 */
package cn.velvivik.velvivik.wxapi.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginWechat_Factory implements Factory<LoginWechat> {
  private final MembersInjector<LoginWechat> loginWechatMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LoginWechat_Factory(
      MembersInjector<LoginWechat> loginWechatMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null fails later, when get uses it.
    assert loginWechatMembersInjector != null;
    this.loginWechatMembersInjector = loginWechatMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public LoginWechat get() {
    // Nothing is cached here, so two get calls give two separate LoginWechat objects. Injected
    // members are set only after the constructor has run, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        loginWechatMembersInjector,
        new LoginWechat(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  public static Factory<LoginWechat> create(
      MembersInjector<LoginWechat> loginWechatMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new LoginWechat_Factory(
        loginWechatMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
