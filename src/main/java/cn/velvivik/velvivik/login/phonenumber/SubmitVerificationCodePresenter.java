/*
 * Drives the code-entry screen: it resends the SMS code and logs in with a phone number and code
 * through the use cases, then stores the session on success. validatePhoneNumberAndCode rejects a
 * null or empty code locally. Otherwise it runs the login use case, whose callbacks call
 * view.loaded before reporting success, a wrong code or an error. A login response without a
 * result counts as a wrong code. sendVerificationCodeSMS reports only success, which lets the view
 * restart its countdown, while a failure just ends loading.
 */
package cn.velvivik.velvivik.login.phonenumber;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.LoginResult;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser;
import cn.velvivik.velvivik.login.domain.usecase.LoginWithVerificationCode;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;

class SubmitVerificationCodePresenter implements SubmitVerificationCodeContract.Presenter {
    private final CredentialRepository credentialRepository;
    private final LoginWithVerificationCode loginWithVerificationCode;
    private final SendVerificationCodeSMS sendVerificationCodeSMS;
    private final SubmitVerificationCodeContract.View view;

    SubmitVerificationCodePresenter(CredentialRepository credentialRepository, LoginWithVerificationCode loginWithVerificationCode,
                                    SendVerificationCodeSMS sendVerificationCodeSMS,
                                    SubmitVerificationCodeContract.View view) {
        this.credentialRepository = credentialRepository;
        this.loginWithVerificationCode = loginWithVerificationCode;
        this.sendVerificationCodeSMS = sendVerificationCodeSMS;
        this.view = view;
    }

    @Override
    public void sendVerificationCodeSMS(String phoneNumber) {
        sendVerificationCodeSMS.execute(new SendVerificationCodeSMS.RequestValues(phoneNumber),
                new SubscriberContextAware<SendVerificationCodeSMS.ResponseValues>(view) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failed resend only ends loading, and no error message is shown for it.
                        view.loaded();
                    }

                    @Override
                    public void onSuccess(SendVerificationCodeSMS.ResponseValues value) {
                        view.loaded();

                        // A null result on resend shows nothing beyond ending loading, so the
                        // countdown isn't restarted.
                        if (value.getResult() != null) {
                            view.onSendVerificationCodeSuccess();
                        }
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Only the login use case is unsubscribed here, and a running resend request is left
        // alone.
        loginWithVerificationCode.unsubscribe();
    }

    @Override
    public void validatePhoneNumberAndCode(String phoneNumber, String code) {
        // For example an empty code gives the format error with no network call, and loaded
        // re-enables the button that onNextClick disabled.
        if (code == null || code.isEmpty()) {
            view.onCodeFormatInvalid();
            view.loaded();
        } else {
            loginWithVerificationCode.execute(new LoginWithVerificationCode.RequestValues(phoneNumber, code),
                    new SubscriberContextAware<LoginUser.ResponseValues>(view) {
                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            view.loaded();
                            view.onSubmissionError();
                        }

                        @Override
                        public void onSuccess(LoginUser.ResponseValues value) {
                            view.loaded();

                            LoginResult loginResult = value.getLoginResult();
                            if (loginResult != null) {
                                // The refresh token and session are stored before the view is
                                // told, so the host's success handling runs with credentials
                                // already saved.
                                credentialRepository.storeSessionInfo(loginResult.getRefreshToken(), loginResult.getSession());
                                view.onSubmissionSuccess();
                            } else {
                                // A response without a login result is shown as a wrong code
                                // rather than as a general submission error.
                                view.onCodeInvalid();
                            }
                        }
                    });
        }
    }
}
