/*
 * Checks the app's push wiring against a local GraphQL backend. The backend is started once for
 * the class by BackendServer.forTheApp, which also sets the API and update URL system properties
 * before any test creates the app. The first test runs the service that signing in starts, then
 * polls the backend until the user's device set holds JPush's registration id. The second test
 * delivers a JPush custom-message broadcast, reads the notification it produces, and replays that
 * notification's tap intent into TabActivity. Both tests sign in as u-anna first.
 */
package cn.velvivik.velvivik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static BackendServer server;
    /**
     * A new test instance is made for each test method, so this field holds the application
     * Robolectric creates for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // Starts on a free port (port 0) with the data file named by start.data, which falls back
        // to the sample data.
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        // Stops the HTTP server without a grace period and interrupts its daemon worker threads.
        server.stop();
    }

    @Test
    public void theTabsRegisterThisInstallForPushWithTheBackend() {
        new SignedIn("u-anna", "anna123");
        // Robolectric only records startService calls and does not run the service, so the
        // recorded intent is checked and then run by hand below with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushRegistrationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PushRegistrationService.class, started).create().startCommand(0, 1);

        String registrationId = JPushInterface.getRegistrationID(app);
        // pushDevices returns a copy taken under the store lock, so each poll sees the devices
        // registered up to that moment.
        assertTrue(Wait.until(() -> server.pushDevices("u-anna").contains(registrationId)));
    }

    @Test
    public void aPushedNewFollowerBecomesANotificationThatOpensTheirProfile() {
        new SignedIn("u-anna", "anna123");
        // What JPush's client broadcasts for a custom message from the backend.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\": \"NEW_FOLLOWER\", \"userId\": \"u-ben\", \"username\": \"ben\"}");
        // The second argument is the receiver permission, so only receivers that hold this
        // package's JPUSH_MESSAGE permission get the broadcast; idling the main looper next runs
        // them.
        app.sendBroadcast(push, app.getPackageName() + ".permission.JPUSH_MESSAGE");
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Group summaries are skipped so the check lands on the follower's own notification; get()
        // throws if nothing else was posted.
        Notification follower = posted.stream().filter(n -> !n.isGroupSummary()).findFirst().get();
        assertEquals("ben", shadowOf(follower).getContentTitle().toString());
        assertEquals(app.getString(R.string.push_follower), shadowOf(follower).getContentText().toString());

        // Tapping it opens the tabs on ben's profile.
        Intent tapped = shadowOf(follower.contentIntent).getSavedIntent();
        // setup() takes the activity through create, start and resume, as a launch from the
        // notification would.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, tapped).setup().get();
        // The profile fragment is looked up by its class name used as the fragment tag.
        assertTrue(Wait.until(() -> tabs.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()) != null));
        assertTrue(Wait.until(() -> tabs.findViewById(R.id.toolbar_title) instanceof TextView
                && "ben".contentEquals(((TextView) tabs.findViewById(R.id.toolbar_title)).getText())));
    }
}
