/*
 * Fills the four @Inject fields of a SubmitVerificationCodeFragment from Dagger providers. create
 * wraps the providers in an injector. injectMembers takes one value from each provider and assigns
 * it straight to the fragment's package-private fields, which is why those fields can't be
 * private. The static inject methods each set a single field from a single provider.
 */
package cn.velvivik.velvivik.login.phonenumber;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.LoginWithVerificationCode;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitVerificationCodeFragment_MembersInjector implements MembersInjector<SubmitVerificationCodeFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginWithVerificationCode> loginWithVerificationCodeProvider;

  private final Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public SubmitVerificationCodeFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<LoginWithVerificationCode> loginWithVerificationCodeProvider, Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
      // These asserts only run when JVM assertions are enabled, so without them a null provider is
      // stored and fails only when used.
      assert trackerProvider != null;
      this.trackerProvider = trackerProvider;
      assert loginWithVerificationCodeProvider != null;
      this.loginWithVerificationCodeProvider = loginWithVerificationCodeProvider;
      assert sendVerificationCodeSMSProvider != null;
      this.sendVerificationCodeSMSProvider = sendVerificationCodeSMSProvider;
      assert credentialRepositoryProvider != null;
      this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<SubmitVerificationCodeFragment> create(Provider<Tracker> trackerProvider, Provider<LoginWithVerificationCode> loginWithVerificationCodeProvider, Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
      return new SubmitVerificationCodeFragment_MembersInjector(trackerProvider, loginWithVerificationCodeProvider, sendVerificationCodeSMSProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(SubmitVerificationCodeFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call returns whatever the provider's binding supplies, either a shared instance or
    // a fresh one.
    instance.tracker = trackerProvider.get();
    instance.loginWithVerificationCode = loginWithVerificationCodeProvider.get();
    instance.sendVerificationCodeSMS = sendVerificationCodeSMSProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();  
  }

  /**
   * The single-field helpers do no null check, so a null instance throws a NullPointerException on
   * assignment.
   */
  public static void injectTracker(SubmitVerificationCodeFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLoginWithVerificationCode(SubmitVerificationCodeFragment instance, Provider<LoginWithVerificationCode> loginWithVerificationCodeProvider) {
    instance.loginWithVerificationCode = loginWithVerificationCodeProvider.get();
  }

  public static void injectSendVerificationCodeSMS(SubmitVerificationCodeFragment instance, Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider) {
    instance.sendVerificationCodeSMS = sendVerificationCodeSMSProvider.get();
  }

  public static void injectCredentialRepository(SubmitVerificationCodeFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
