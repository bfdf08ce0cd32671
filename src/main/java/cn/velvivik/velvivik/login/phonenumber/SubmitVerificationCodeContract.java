/*
 * Declares the view and presenter pair for entering an SMS verification code: the presenter
 * resends codes and checks a number with its code, while the view shows loading, errors and
 * success.
 */
package cn.velvivik.velvivik.login.phonenumber;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;

class SubmitVerificationCodeContract {
    interface View extends BaseView<Presenter> {
        void loaded();

        void loading();

        void onCodeFormatInvalid();

        void onCodeInvalid();

        void onSendVerificationCodeSuccess();

        void onSubmissionError();

        void onSubmissionSuccess();
    }

    interface Presenter extends BasePresenter {
        void sendVerificationCodeSMS(String phoneNumber);

        void validatePhoneNumberAndCode(String phoneNumber, String verificationCode);
    }
}
