/*
 * Pairs the presenter and view of the phone-number step: the view passes raw input and a Country
 * to the presenter, which answers through error, confirmation, loading and submission callbacks.
 */
package cn.velvivik.velvivik.login.phonenumber;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;

interface SubmitPhoneNumberContract {
  interface Presenter extends BasePresenter {
    Country getSIMCountry(String simCountryIso);

    void sendVerificationCodeSMS(String phoneNumber);

    void validatePhoneNumber(String rawPhoneNumber, Country country);
  }

  interface View extends BaseView<Presenter> {
    void displayConfirmation(String phoneNumber);

    void displayEmptyNumberError();

    void displayInvalidNumberError();

    void loaded();

    void loading();

    void onSubmissionError();

    void onSubmissionSuccess(String phoneNumber);
  }
}
