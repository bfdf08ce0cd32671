/*
 * Declares what the phone-login host offers its fragments: confirmation text for sending an SMS,
 * and switching between the number and code steps.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.text.Spanned;

interface PhoneNumberLoginContract {
  interface View {
    /**
     * Create the content of the confirmation dialog.
     */
    Spanned getConfirmationMessageForSendingSMS(final String number);

    void onLoginSuccess();

    void showEnterVerificationCode(String number);

    void showEnterPhoneNumber();
  }
}
