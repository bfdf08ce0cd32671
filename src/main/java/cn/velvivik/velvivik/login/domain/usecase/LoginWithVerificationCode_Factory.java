/*
 * Creates LoginWithVerificationCode objects for Dagger. It sits in the same package as the use
 * case, which it needs because that constructor is package-private. get() resolves the data
 * provider, scheduler provider and credential repository from their providers, constructs a new
 * instance with them, then runs member injection on it. create() builds the factory with the same
 * four arguments as the constructor.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginWithVerificationCode_Factory implements Factory<LoginWithVerificationCode> {
  private final MembersInjector<LoginWithVerificationCode> loginWithVerificationCodeMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LoginWithVerificationCode_Factory(
      MembersInjector<LoginWithVerificationCode> loginWithVerificationCodeMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These checks are assert statements and only run with assertions enabled; otherwise a null
    // provider is first noticed when get() calls it.
    assert loginWithVerificationCodeMembersInjector != null;
    this.loginWithVerificationCodeMembersInjector = loginWithVerificationCodeMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public LoginWithVerificationCode get() {
    // Construction comes first and member injection second, so injected fields are unset inside
    // the constructor, and each get() returns a new object.
    return MembersInjectors.injectMembers(
        loginWithVerificationCodeMembersInjector,
        new LoginWithVerificationCode(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Returns the Factory interface type rather than this class.
   */
  public static Factory<LoginWithVerificationCode> create(
      MembersInjector<LoginWithVerificationCode> loginWithVerificationCodeMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new LoginWithVerificationCode_Factory(
        loginWithVerificationCodeMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
