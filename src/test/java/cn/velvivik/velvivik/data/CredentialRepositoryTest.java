/*
 * Checks how CredentialRepository decides login and session state, using Robolectric's default
 * SharedPreferences. Each test stores a refresh token and a session whose expiry strings lie a
 * chosen number of seconds from now. The tests then read back login state, session activity, user
 * id, session token and username. They show that login follows the refresh token's remaining time
 * and that session activity follows the session's own expiry. They also show that storing a
 * username ends the session, and that flushing tokens logs out and clears the username.
 */
package cn.velvivik.velvivik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import cn.velvivik.velvivik.data.model.RefreshToken;
import cn.velvivik.velvivik.data.model.Session;
import cn.velvivik.velvivik.util.LocalDateTimeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

@RunWith(RobolectricTestRunner.class)
public class CredentialRepositoryTest {

    private CredentialRepository repository;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so the default preferences start empty,
        // which is why the first assertion of the first test sees no login.
        Context context = RuntimeEnvironment.getApplication();
        repository = new CredentialRepository(PreferenceManager.getDefaultSharedPreferences(context),
                new LocalDateTimeAdapter());
    }

    /**
     * Appends "Z" to LocalDateTime's UTC text to make an expiry string; a negative count gives a
     * past time, e.g. -60 is one minute ago, an already expired session.
     */
    private static String inSeconds(long seconds) {
        return LocalDateTime.now(ZoneOffset.UTC).plusSeconds(seconds) + "Z";
    }

    /**
     * The two-argument storeSessionInfo saves the refresh token and the session together; the
     * session's "user-1" is what getUserId later returns.
     */
    private void store(long refreshSeconds, long sessionSeconds) {
        repository.storeSessionInfo(new RefreshToken("refresh", inSeconds(refreshSeconds)),
                new Session("user-1", "anna", "sig", "session", inSeconds(sessionSeconds)));
    }

    @Test
    public void loggedInOnlyWhileTheRefreshTokenHasMoreThanTenSecondsLeft() {
        assertFalse(repository.isLoggedIn());

        store(3600, 3600);
        assertTrue(repository.isLoggedIn());
        assertEquals("user-1", repository.getUserId());

        // Five seconds left is under the ten-second margin, so the user counts as logged out even
        // though the session itself still has an hour.
        store(5, 3600);
        assertFalse(repository.isLoggedIn());
    }

    @Test
    public void anExpiredSessionKeepsTheUserLoggedInButInactive() {
        store(3600, -60);

        assertTrue(repository.isLoggedIn());
        assertFalse(repository.isSessionActive());

        // The one-argument overload replaces only the session; the refresh token stored above
        // stays, so the user remains logged in while the session becomes active again.
        repository.storeSessionInfo(new Session("user-1", "anna", "sig", "session-2", inSeconds(600)));
        assertTrue(repository.isSessionActive());
        assertEquals("session-2", repository.getSessionToken());
    }

    @Test
    public void savingAUsernameEndsTheSessionAndFlushingLogsOut() {
        store(3600, 3600);

        repository.storeUsername("bella");
        assertFalse(repository.isSessionActive());
        assertEquals("bella", repository.getUsername());

        // Besides logging out, flushing tokens removes the username saved just before.
        repository.flushTokens();
        assertFalse(repository.isLoggedIn());
        assertFalse(repository.hasUsername());
    }
}
