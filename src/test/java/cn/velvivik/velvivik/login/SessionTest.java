/*
 * Signs in by user id and password against a stub backend whose session lifetime can be set. It
 * then checks the ways a session ends or is renewed. submitPassword() builds a fresh login screen
 * and user-login screen, fills them in and submits, storing login and credentials for the test to
 * read. signIn() sets the server's lifetime only for that one sign-in and then puts back one hour.
 * nextStarted() polls the application's started-activity queue, because most of these steps finish
 * asynchronously.
 */
package cn.velvivik.velvivik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Staying signed in (refreshing an expired session) and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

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
     * Set by submitPassword(), and replaced each time it runs.
     */
    private LoginActivity login;
    private CredentialRepository credentials;

    private static Intent nextStarted() {
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes an intent off the queue; if the wait runs out, next[0] is still null and
        // null is returned.
        Wait.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private UserLoginActivity submitPassword(String userId, String password) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        credentials = login.credentialRepository;
        login.findViewById(R.id.btn_login_by_user_id).performClick();
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class, nextStarted()).setup().get();
        ((EditText) screen.findViewById(R.id.user_id_input)).setText(userId);
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        // Runs the main looper's pending tasks, so the typed text is in place before the login
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.user_login_button).performClick();
        return screen;
    }

    private void signIn(String userId, String password, Duration sessionLifetime) {
        // The lifetime set here applies to the session that this sign-in receives.
        server.sessionLifetime(sessionLifetime);
        submitPassword(userId, password);
        assertEquals(TabActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server is shared across the class, so putting back one hour keeps later sign-ins
        // from getting short sessions.
        server.sessionLifetime(Duration.ofHours(1));
    }

    @Test
    public void logOutInSettingsEndsTheSessionAndOpensTheLoginScreen() {
        SignedIn ben = new SignedIn("u-ben", "ben123");
        TabActivity tab = ben.tab.get();
        // Tab index 4 is the Me tab.
        ben.tapTab(4); // Me
        // Waits for the profile to load before opening the settings menu item.
        SignedIn.waitFor(() -> tab.findViewById(R.id.profile_menu_credit) != null);
        assertTrue(shadowOf(tab).clickMenuItem(R.id.menu_item_settings));
        SignedIn.waitFor(() -> tab.findViewById(R.id.btn_logout) != null);
        // Confirms the server holds ben's session, so the check after logout shows that it was
        // ended.
        assertTrue(server.signedIn("u-ben"));

        SignedIn.clickShown(tab.findViewById(R.id.btn_logout));

        SignedIn.waitFor(tab::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.signedIn("u-ben"));
    }

    @Test
    public void aLogoutTheServerRefusesStillSignsOutAndOpensTheLoginScreen() {
        signIn("ben", "ben123", Duration.ofHours(1));
        server.endSessions("u-ben"); // as signing out on another device: the logout call gets 401

        // App-level logout, reached through the login activity as its context.
        VelviVikApp.get(login).logout();

        Intent next = nextStarted();
        // The local credentials are cleared even though the server refused the logout call.
        assertFalse(credentials.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionIsRefreshedBeforeTheRequestGoesOut() {
        // Five seconds is under the app's ten-second margin: the session is expired on arrival.
        signIn("anna", "anna123", Duration.ofSeconds(5));
        // Stored credentials remain, but the session is already expired.
        assertTrue(credentials.isLoggedIn());
        assertFalse(credentials.isSessionActive());

        // The server logs out only a signed-in caller: this works once the app has refreshed the
        // session and sent it as the bearer.
        VelviVikApp.get(login).logout();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(credentials.isLoggedIn());
    }

    @Test
    public void aRefusedRefreshSignsOutAndOpensTheLoginScreen() {
        // Chloe's five-second session is expired on arrival, and ending her sessions on the server
        // makes its refresh fail.
        signIn("chloe", "chloe123", Duration.ofSeconds(5));
        server.endSessions("u-chloe");

        // Builds fresh screens and replaces login and credentials; the request sent from here
        // meets the expired session, whose refresh the server refuses.
        UserLoginActivity screen = submitPassword("chloe", "chloe123");

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(credentials.isLoggedIn());
        // The stored user id is cleared along with the sign-in.
        assertNull(credentials.getUserId());
    }
}
