/*
 * Validates a typed phone number for a region and asks a use case to send a verification SMS,
 * reporting each outcome to the view. getSIMCountry turns a region code into a Country, falling
 * back to China with calling code 86 when the input is null or unknown to libphonenumber.
 * validatePhoneNumber first rejects empty input. Otherwise it prefixes the country's phone code
 * through a string resource and checks the full number against the region, so only a matching
 * number reaches displayConfirmation. sendVerificationCodeSMS puts the view into loading, and both
 * callbacks end it. unsubscribe releases the send use case.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import timber.log.Timber;

/**
 * Specifies an implementation of the {@link SubmitPhoneNumberContract.Presenter}.
 */
class SubmitPhoneNumberPresenter implements SubmitPhoneNumberContract.Presenter {
    static final String CHINA_REGION_CODE = "CN";
    static final String CHINA_REGION_NAME = "China";
    static final int CHINA_COUNTRY_CODE = 86;

    private final PhoneNumberUtil phoneUtil;
    private final SendVerificationCodeSMS sendVerificationCodeSMS;
    private final SubmitPhoneNumberContract.View view;

    SubmitPhoneNumberPresenter(@NonNull SendVerificationCodeSMS sendVerificationCodeSMS,
                               @NonNull SubmitPhoneNumberContract.View view) {
        this.sendVerificationCodeSMS = sendVerificationCodeSMS;
        this.view = view;

        this.phoneUtil = PhoneNumberUtil.getInstance();
    }

    @VisibleForTesting
    SubmitPhoneNumberPresenter(SendVerificationCodeSMS sendVerificationCodeSMS, SubmitPhoneNumberContract.View view,
                               PhoneNumberUtil phoneUtil) {
        this.sendVerificationCodeSMS = sendVerificationCodeSMS;
        this.view = view;
        this.phoneUtil = phoneUtil;
    }

    @Override
    public Country getSIMCountry(String userCountry) {
        // Default result, kept when userCountry is null or libphonenumber knows no calling code
        // for it.
        Country country = new Country(CHINA_REGION_CODE, CHINA_COUNTRY_CODE, CHINA_REGION_NAME);

        if (userCountry != null) {
            userCountry = userCountry.toUpperCase();
            // getCountryCodeForRegion returns 0 for an unknown region: "zz" becomes "ZZ", gives 0
            // and keeps the China default, while "us" becomes "US" and gives 1.
            int countryCode = phoneUtil.getCountryCodeForRegion(userCountry.toUpperCase());

            if (countryCode > 0) {
                // A Locale with an empty language is used only to get the country's display name
                // in the device's default locale.
                Locale loc = new Locale("", userCountry);
                country = new Country(userCountry, countryCode, loc.getDisplayCountry());
            }
        }

        return country;
    }

    @VisibleForTesting
    boolean isValidPhoneNumber(String phoneNumber, Country userCountry) {
        // Stays false when parsing throws, so unparseable input counts as invalid instead of
        // failing.
        boolean valid = false;

        try {
            // The region code is the default region for parsing, used when the text carries no
            // international prefix.
            Phonenumber.PhoneNumber phone = phoneUtil.parse(phoneNumber, userCountry.getNameCode());
            // Checks that the number is valid for this particular region, not just valid
            // somewhere.
            valid = phoneUtil.isValidNumberForRegion(phone, userCountry.getNameCode());
        } catch (NumberParseException e) {
            Timber.e(e, "Cannot parse phone %s", phoneNumber);
        }

        return valid;
    }

    @Override
    public void sendVerificationCodeSMS(String phoneNumber) {
        view.loading();

        sendVerificationCodeSMS.execute(new SendVerificationCodeSMS.RequestValues(phoneNumber),
                new SubscriberContextAware<SendVerificationCodeSMS.ResponseValues>(view) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        view.loaded();
                        view.onSubmissionError();
                    }

                    @Override
                    public void onSuccess(SendVerificationCodeSMS.ResponseValues value) {
                        view.loaded();

                        // A success carrying a null result is reported as a submission error, the
                        // same as a failure.
                        if (value.getResult() != null) {
                            view.onSubmissionSuccess(phoneNumber);
                        } else {
                            view.onSubmissionError();
                        }
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels the send use case's pending work so its callbacks no longer reach the view.
        sendVerificationCodeSMS.unsubscribe();
    }

    @Override
    public void validatePhoneNumber(String phoneNumber, @NonNull Country userCountry) {
        // phoneNumber must be non-null, and an empty string shows the empty-number error without
        // any parsing.
        if (phoneNumber.isEmpty()) {
            view.displayEmptyNumberError();
        } else {
            // The string resource joins the country's phone code and the typed number, and that
            // combined text is both what gets validated and what the confirmation shows.
            String parsePhone = view.getContext().getString(R.string.full_number, userCountry.getPhoneCode(), phoneNumber);
            if (isValidPhoneNumber(parsePhone, userCountry)) {
                view.displayConfirmation(parsePhone);
            } else {
                view.displayInvalidNumberError();
            }
        }
    }
}
