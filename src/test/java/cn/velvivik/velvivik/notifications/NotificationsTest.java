/*
 * Checks anna's notifications against the sample data served for the class. The data is extended
 * with eve, who has only a userId, and her advice on l-2. Each test signs anna in and opens the
 * list from the home menu. open() keeps the fragment in a field and waits until its adapter has
 * rows, and text() reads a row's content text. The server is stopped once the class is done.
 */
package cn.velvivik.velvivik.notifications;

import static cn.velvivik.velvivik.SignedIn.click;
import static cn.velvivik.velvivik.SignedIn.row;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** anna's notifications, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Static so the class-level setup can start it and stopTheBackend can stop it.
     */
    private static BackendServer server;
    private SignedIn anna;
    private NotificationsFragment notifications;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // The sample data with eve, who has no username yet, and her advice on ben's l-2.
        server = SampleData.serve(data -> {
            // eve gets no username property, which is what makes her notification start with an
            // empty name.
            JsonObject eve = new JsonObject();
            eve.addProperty("userId", "u-eve");
            data.getAsJsonArray("users").add(eve);
            JsonObject advice = new JsonObject();
            advice.addProperty("adviceId", "a-eve");
            advice.addProperty("lookId", "l-2");
            advice.addProperty("adviserId", "u-eve");
            advice.addProperty("text", "A lighter scarf would help.");
            data.getAsJsonArray("advice").add(advice);
        });
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    @Before
    public void openNotifications() {
        anna = new SignedIn("u-anna", "anna123");
        open(anna);
    }

    private void open(SignedIn user) {
        shadowOf(user.tab.get()).clickMenuItem(R.id.menu_item_notifications);
        notifications = user.opened(NotificationsFragment.class);
        // The list loads from the backend, so the test waits for rows before reading them.
        waitFor(() -> notifications.adapter.getItemCount() > 0);
    }

    private String text(int position) {
        return ((TextView) row(notifications.notificationRecyclerView, position).findViewById(R.id.notification_content)).getText().toString();
    }

    @Test
    public void theNotificationsAreListedNewestFirst() {
        // anna has eight notifications, newest first: chloe's advice at 0, dan's like at 1, and
        // ben's follow, the oldest, at 7.
        assertEquals(8, notifications.adapter.getItemCount());
        assertEquals("chloe gave advice on your look", text(0));
        assertEquals("dan liked your advice", text(1));
        assertEquals("ben started following you", text(7));
    }

    @Test
    public void aNotificationOpensWhatItIsAbout() {
        click(row(notifications.notificationRecyclerView, 5)); // dan started following
        anna.profileOpened("dan");
        // Going back shows the notifications again, so the fragment is looked up anew rather than
        // reusing the field.
        anna.tab.get().onBackPressed();
        click(row(anna.opened(NotificationsFragment.class).notificationRecyclerView, 0)); // chloe's advice on l-1
        LookDetailFragment look = anna.opened(LookDetailFragment.class);
        // The detail screen gets the Look as a parcelable under "FAS_LOOK", and that look is the
        // one the advice was on.
        assertEquals("l-1", ((Look) look.getArguments().getParcelable("FAS_LOOK")).getLookId());
        RecyclerView advice = look.getView().findViewById(R.id.advice_list);
        waitFor(() -> advice.getAdapter() != null && advice.getAdapter().getItemCount() > 0);
    }

    @Test
    public void adviceFromAUserWithoutAUsernameIsListed() {
        // Opens ben's notifications after the setup has opened anna's; the field now holds ben's
        // fragment.
        open(new SignedIn("u-ben", "ben123"));
        assertEquals(" gave advice on your look", text(0)); // eve's on l-2, the newest
    }
}
