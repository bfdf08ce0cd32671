/*
 * Drives phone-number sign-in from LoginActivity through PhoneNumberLoginActivity against a stub
 * backend that records the SMS code sent to each number. open() clicks the phone button on a fresh
 * login screen and builds the phone screen from the intent it started. It keeps the controller so
 * that a test can recreate the screen. A test types a number, taps next, checks the confirmation
 * dialog, sends through confirmSending(), waits for onCodeScreen(), and reads the code back from
 * the server. The tests cover a full sign-in with a resend, number checks per country, a refused
 * code, and a confirmation lost when the screen is rebuilt.
 */
package cn.velvivik.velvivik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.phonenumber.CountryPickerActivity;
import cn.velvivik.velvivik.login.phonenumber.PhoneNumberLoginActivity;
import cn.velvivik.velvivik.login.phonenumber.SubmitVerificationCodeFragment;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberLoginTest {

    /**
     * Static and shared by every test; smsCode(number) returns the code the server last sent to
     * that number.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /**
     * Kept so that a test can read its credentialRepository after the phone screen has finished.
     */
    private LoginActivity login;
    /**
     * Kept so that a test can call recreate() on the screen, as a rotation would.
     */
    private ActivityController<PhoneNumberLoginActivity> controller;
    private PhoneNumberLoginActivity screen;

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_phone_number_container).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // Built from the intent the login button started, so the phone screen receives whatever
        // that intent carries.
        controller = Robolectric.buildActivity(PhoneNumberLoginActivity.class, next).setup();
        screen = controller.get();
    }

    private void click(int id) {
        SignedIn.click(screen.findViewById(id));
    }

    /**
     * Sets the text directly, without key events.
     */
    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The confirmation dialog that is showing, or null. */
    private Dialog confirmation() {
        // Fragments that are not DialogFragments, and dialogs that are not showing, are skipped,
        // so the first dialog that is on screen wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private void confirmSending() {
        Dialog dialog = confirmation();
        // Fails the test here if no confirmation is showing, instead of throwing later on a null
        // dialog.
        assertNotNull(dialog);
        // Runs the main looper's pending tasks before the click on the send button.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_dialog_send).performClick();
    }

    private boolean onCodeScreen() {
        // The content container holds the code fragment once a code has been sent.
        return screen.getSupportFragmentManager().findFragmentById(R.id.phone_number_login_content)
                instanceof SubmitVerificationCodeFragment;
    }

    @Test
    public void aPhoneNumberAndTheCodeSentToItSignInAndOpenTheTabs() {
        open();
        // CN is the country chosen when the screen opens.
        assertEquals("CN", text(R.id.chosen_country_name_code));

        type(R.id.phone_number_input, "13800000001");
        click(R.id.phone_number_next);
        // Under CN the number typed as "13800000001" is shown with +86 in front, as
        // "+8613800000001".
        assertTrue(((TextView) confirmation().findViewById(R.id.tv_dialog_message)).getText().toString()
                .contains("+8613800000001"));
        confirmSending();
        // Wait.until returns whether the condition came true, so asserting on it turns a timeout
        // into a test failure.
        assertTrue(Wait.until(this::onCodeScreen));
        assertNotNull(server.smsCode("+8613800000001"));

        // The link to send again shows once the countdown is over; a new code replaces the first.
        assertEquals(View.GONE, screen.findViewById(R.id.send_again_link).getVisibility());
        // The countdown string is formatted with "\\d+" in place of the seconds and used as a
        // regular expression, so any number of seconds matches.
        assertTrue(text(R.id.verification_code_countdown_message)
                .matches(screen.getString(R.string.verification_code_countdown, "\\d+")));
        // Advances the main looper's clock by 61 seconds, which runs out the countdown without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.send_again_link).getVisibility());
        click(R.id.send_again_link);
        confirmSending();
        // The link hiding again shows that the resend has started a new countdown.
        assertTrue(Wait.until(() -> screen.findViewById(R.id.send_again_link).getVisibility() == View.GONE));
        // Read after the resend, so this is the code that replaced the first one.
        String second = server.smsCode("+8613800000001");

        type(R.id.verification_code_input, second);
        click(R.id.verification_code_next);

        // The screen finishing is the sign that the sign-in succeeded.
        assertTrue(Wait.until(screen::isFinishing));
        Intent tabs = shadowOf(screen).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        // In the sample data this phone number belongs to u-anna.
        assertEquals("u-anna", login.credentialRepository.getUserId());
        assertTrue(login.credentialRepository.isLoggedIn());
    }

    @Test
    public void numbersAreCheckedForTheChosenCountry() {
        open();

        // Nothing has been typed yet, which gives the empty-number error.
        click(R.id.phone_number_next);
        assertEquals(screen.getString(R.string.error_empty_phone_number), text(R.id.phone_number_error_message));

        // A French mobile number, which is not valid while CN is chosen.
        type(R.id.phone_number_input, "612345678");
        click(R.id.phone_number_next);
        assertEquals(screen.getString(R.string.error_invalid_number), text(R.id.phone_number_error_message));

        // A French mobile number is valid once France is picked.
        click(R.id.chosen_country_name_code);
        // Tapping the country code starts CountryPickerActivity, which the test then builds itself
        // from that intent.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(CountryPickerActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(CountryPickerActivity.class, pick).setup().get();
        ListView countries = picker.findViewById(R.id.country_list);
        assertTrue(Wait.until(() -> countries.getAdapter() != null));
        // Stays -1 unless an entry starts with "France"; if more than one does, the last of them
        // is kept.
        int france = -1;
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            if (countries.getAdapter().getItem(i).toString().startsWith("France")) {
                france = i;
            }
        }
        // The position doubles as the id; no row view is passed.
        countries.performItemClick(null, france, france);
        // The two activities were built separately, so the picker's result code and data are
        // handed to the screen by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("FR", text(R.id.chosen_country_name_code));
        assertEquals("+33", text(R.id.chosen_country_phone_code));

        click(R.id.phone_number_next);
        // The "+33" phone code followed by the typed "612345678".
        assertTrue(((TextView) confirmation().findViewById(R.id.tv_dialog_message)).getText().toString()
                .contains("+33612345678"));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        open();
        type(R.id.phone_number_input, "13800000002");
        click(R.id.phone_number_next);
        confirmSending();
        assertTrue(Wait.until(this::onCodeScreen));

        // An empty code field gives the format error without any request.
        click(R.id.verification_code_next);
        assertEquals(screen.getString(R.string.error_format_code), text(R.id.verification_code_error_message));

        String sent = server.smsCode("+8613800000002");
        // Picks a code that is sure to differ from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(R.id.verification_code_input, sent.equals("000000") ? "111111" : "000000");
        click(R.id.verification_code_next);
        // The check happens on the server, so the test waits for the error to appear.
        assertTrue(Wait.until(() -> text(R.id.verification_code_error_message).equals(screen.getString(R.string.error_check_code))));
        // The next button is enabled again after the refusal, so a new code can be submitted.
        assertTrue(screen.findViewById(R.id.verification_code_next).isEnabled());
        assertEquals(false, login.credentialRepository.isLoggedIn());
    }

    @Test
    public void aConfirmationTheSystemRebuildsClosesAndTheNumberCanBeConfirmedAgain() {
        open();
        type(R.id.phone_number_input, "13800000003");
        click(R.id.phone_number_next);
        assertNotNull(confirmation());

        // A rotation rebuilds the screen; the rebuilt dialog has no number to send, so it is gone.
        screen = controller.recreate().get();
        // Lets the restored fragments and the rebuilt dialog settle before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(confirmation());

        // The typed number is still in the field after the rebuild, so next is tapped without
        // typing again.
        click(R.id.phone_number_next);
        confirmSending();
        // Sending is asynchronous, so the test waits for the server to record the code.
        assertTrue(Wait.until(() -> server.smsCode("+8613800000003") != null));
    }
}
