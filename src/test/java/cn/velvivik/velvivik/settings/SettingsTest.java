/*
 * Signs in, opens the Me tab's options menu at Settings, and checks the version line there. It
 * then taps the feedback entry and takes apart the chooser it starts: the wrapped intent must be a
 * SENDTO to a mailto address with the feedback subject. The backend runs for the whole class only
 * so that signing in and loading the profile work.
 */
package cn.velvivik.velvivik.settings;

import static cn.velvivik.velvivik.SignedIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    @Test
    public void settingsFromTheProfileMenuShowTheVersionAndWriteFeedbackByMail() {
        SignedIn anna = new SignedIn("u-anna", "anna123");
        TabActivity tab = anna.tab.get();
        anna.tapTab(4); // Me
        // The menu item is clicked only after the profile view exists, because clickMenuItem
        // returns true only when the activity handled the selection.
        assertTrue(Wait.until(() -> tab.findViewById(R.id.profile_menu_credit) != null));
        assertTrue(shadowOf(tab).clickMenuItem(R.id.menu_item_settings));
        assertTrue(Wait.until(() -> tab.findViewById(R.id.current_version) != null));
        assertTrue(((TextView) tab.findViewById(R.id.current_version)).getText().toString()
                .startsWith("VelviVik version Version: 1.2.0(#1538)_")); // and the time of the call

        click(tab.findViewById(R.id.tv_provide_feedback));
        // Robolectric records started activities rather than opening them, so the chooser is read
        // back here.
        Intent chooser = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("feedback@app.example", mail.getData().getSchemeSpecificPart());
        assertEquals("VelviVik App Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
