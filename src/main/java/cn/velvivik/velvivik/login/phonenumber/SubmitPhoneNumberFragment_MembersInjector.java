/*
 * Sets the fragment's sendVerificationCodeSMS field from a Provider. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectSendVerificationCodeSMS does the same
 * assignment without that check. The constructor's assert runs only when assertions are enabled.
 */
package cn.velvivik.velvivik.login.phonenumber;

import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitPhoneNumberFragment_MembersInjector
    implements MembersInjector<SubmitPhoneNumberFragment> {
  private final Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider;

  public SubmitPhoneNumberFragment_MembersInjector(
      Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider) {
    assert sendVerificationCodeSMSProvider != null;
    this.sendVerificationCodeSMSProvider = sendVerificationCodeSMSProvider;
  }

  public static MembersInjector<SubmitPhoneNumberFragment> create(
      Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider) {
    return new SubmitPhoneNumberFragment_MembersInjector(sendVerificationCodeSMSProvider);
  }

  @Override
  public void injectMembers(SubmitPhoneNumberFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether fragments share one instance depends on the
    // provider's scope.
    instance.sendVerificationCodeSMS = sendVerificationCodeSMSProvider.get();
  }

  public static void injectSendVerificationCodeSMS(SubmitPhoneNumberFragment instance,
      Provider<SendVerificationCodeSMS> sendVerificationCodeSMSProvider) {
    instance.sendVerificationCodeSMS = sendVerificationCodeSMSProvider.get();
  }
}
