/*
 * Builds a new SendVerificationCodeSMS on each get. It asks each of the three providers once for a
 * DataProvider, a scheduler provider and a credential repository, passes them to the constructor,
 * then runs the members injector on the new object. Only the providers are held, never their
 * values, so every get asks them again.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendVerificationCodeSMS_Factory implements Factory<SendVerificationCodeSMS> {
  private final MembersInjector<SendVerificationCodeSMS> sendVerificationCodeSMSMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public SendVerificationCodeSMS_Factory(
      MembersInjector<SendVerificationCodeSMS> sendVerificationCodeSMSMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider fails later,
    // on the first get.
    assert sendVerificationCodeSMSMembersInjector != null;
    this.sendVerificationCodeSMSMembersInjector = sendVerificationCodeSMSMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public SendVerificationCodeSMS get() {
    // Field and method injection run after construction, so the constructor cannot see injected
    // members. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        sendVerificationCodeSMSMembersInjector,
        new SendVerificationCodeSMS(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and takes the same four arguments.
   */
  public static Factory<SendVerificationCodeSMS> create(
      MembersInjector<SendVerificationCodeSMS> sendVerificationCodeSMSMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new SendVerificationCodeSMS_Factory(
        sendVerificationCodeSMSMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
