/*
 * Checks sign-in by user id and password against a stub backend that is started once for the
 * class. open() clicks the user-id button on a fresh login screen and builds the user-login screen
 * from the intent it started. signIn() fills both fields, runs pending main-thread work and taps
 * login. One test follows a sign-in through to the tabs; the other covers blank fields and then a
 * wrong password on the same screen.
 */
package cn.velvivik.velvivik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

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
     * Set by open(), so that a test can read its credentialRepository after signing in.
     */
    private LoginActivity login;

    private UserLoginActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_user_id).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
    }

    /**
     * Returns the user-id field, so that a caller can read the error set on it.
     */
    private static EditText signIn(UserLoginActivity screen, String userId, String password) {
        ((EditText) screen.findViewById(R.id.user_id_input)).setText(userId);
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        // Runs the main looper's pending tasks, so the typed text is in place before the click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.user_login_button).performClick();
        return screen.findViewById(R.id.user_id_input);
    }

    @Test
    public void aUserIdAndPasswordSignInAndOpenTheTabs() {
        UserLoginActivity screen = open();

        signIn(screen, "anna", "anna123");

        assertTrue(Wait.until(screen::isFinishing));
        Intent tabs = shadowOf(screen).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(login.credentialRepository.isLoggedIn());
        assertEquals("u-anna", login.credentialRepository.getUserId());
        // The username is stored as well as the id.
        assertEquals("anna", login.credentialRepository.getUsername());
    }

    @Test
    public void emptyFieldsAreMarkedAndAWrongPasswordIsRefused() {
        UserLoginActivity screen = open();

        // A user id of only spaces is treated as empty, and both fields are marked in the same
        // attempt.
        EditText userId = signIn(screen, "  ", "");
        EditText password = screen.findViewById(R.id.password_input);
        assertEquals(screen.getString(R.string.error_empty_user_id), userId.getError().toString());
        assertEquals(screen.getString(R.string.error_empty_password), password.getError().toString());

        // Clears leftover main-thread work from the first attempt before the second.
        shadowOf(Looper.getMainLooper()).idle();
        signIn(screen, "anna", "wrong");
        // The refusal comes back from the server, so the test waits for the toast.
        assertTrue(Wait.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        // The error on the user-id field is gone once a non-blank id is submitted.
        assertNull(userId.getError());
        // The button is enabled again after the refusal, so the user can try once more.
        assertTrue(screen.findViewById(R.id.user_login_button).isEnabled());
        assertEquals(false, login.credentialRepository.isLoggedIn());
    }
}
