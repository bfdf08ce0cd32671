/*
 * Robolectric tests sign "u-anna" in and have other users' messages pushed to her with
 * ChatUsers.sends, then check the notification, the sessions list, its search filter and the
 * report menus. openSessions reaches the sessions list from the fifth tab. Each test polls with
 * Wait.until, because list updates arrive asynchronously, before it asserts on the bracketed text
 * that ChatUsers.texts collects from a view. The tests share only the backend started once in
 * startTheBackend, and each test signs in again.
 */
package cn.velvivik.velvivik.onetoonesession;

import static cn.velvivik.velvivik.onetoonesession.ChatUsers.chat;
import static cn.velvivik.velvivik.onetoonesession.ChatUsers.sends;
import static cn.velvivik.velvivik.onetoonesession.ChatUsers.shown;
import static cn.velvivik.velvivik.onetoonesession.ChatUsers.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.onetoonesession.sessionslist.OneToOneSessionFragment;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** anna's IM, her sessions list and its menus, with ben and chloe writing from their devices. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneSessionListTest {

    /**
     * Runs once, before the first test of the class, so every test talks to the same backend.
     */
    @BeforeClass
    public static void startTheBackend() throws IOException {
        BackendServer.forTheApp();
    }

    /** Me tab, then the profile's sessions row. */
    private static OneToOneSessionFragment openSessions(TabActivity tab) {
        ((TabLayout) tab.findViewById(R.id.main_tab)).getTabAt(4).select();
        // Clicking before the profile has loaded could hit a row that is not laid out yet, so this
        // waits until the sessions row exists and is shown and the loader is hidden.
        SignedIn.waitFor(() -> tab.findViewById(R.id.profile_menu_sessions) != null // the profile loaded
                && tab.findViewById(R.id.profile_menu_sessions).isShown() && !tab.findViewById(R.id.profile_loader).isShown());
        SignedIn.click(tab.findViewById(R.id.profile_menu_sessions));
        // The click swaps the fragment asynchronously, so the cast below is safe only after this
        // wait succeeds.
        assertTrue(Wait.until(() -> shown(tab) instanceof OneToOneSessionFragment));
        return (OneToOneSessionFragment) shown(tab);
    }

    @Test
    public void aMessageNotifiesAndItsNotificationOpensTheChat() {
        TabActivity tab = ChatUsers.signIn("u-anna", "anna123").tab.get();
        // The message reaches anna while she is signed in, so a notification is expected and there
        // is no need to open any screen first.
        sends("u-ben", "ben", "u-anna", "Are you free for a session?");

        NotificationManager manager = (NotificationManager) tab.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; if none was posted, get(0) throws and the test
        // fails there.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("ben", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent returns the Intent wrapped in the notification's PendingIntent, so
        // starting a fresh TabActivity with it acts like tapping the notification.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        TabActivity opened = Robolectric.buildActivity(TabActivity.class, open).setup().get();
        assertTrue(Wait.until(() -> shown(opened) instanceof OneToOneChatFragment));
        // The chat header text starts with the sender's name, for example "[ben]".
        assertTrue(texts(shown(opened).getView()).startsWith("[ben]"));
        // The last two bracketed parts are the message and its time label.
        assertTrue(chat(opened).endsWith("[Are you free for a session?][Just now]"));
    }

    @Test
    public void theListShowsEachConversationsLastMessageAndUnreadCount() {
        TabActivity tab = ChatUsers.signIn("u-anna", "anna123").tab.get();
        sends("u-chloe", "chloe", "u-anna", "Loved your summer look");
        sends("u-chloe", "chloe", "u-anna", "Can we talk colours?");
        OneToOneSessionFragment sessions = openSessions(tab);

        // Two messages from chloe give one row showing her latest text and the unread count 2,
        // e.g. "[chloe: Can we talk colours?][2]".
        assertTrue(Wait.until(() -> texts(sessions.getView()).contains("[chloe: Can we talk colours?][2]")));
    }

    @Test
    public void searchKeepsTheMatchingRowsAndANewMessageUpdatesTheFilteredRow() throws InterruptedException {
        TabActivity tab = ChatUsers.signIn("u-anna", "anna123").tab.get();
        sends("u-chloe", "chloe", "u-anna", "Hello from chloe");
        // Without this pause both messages could fall in the same second, and the row order would
        // not be fixed.
        Thread.sleep(1000); // the list puts the latest second first: ben, then chloe
        sends("u-ben", "ben", "u-anna", "Hello from ben");
        OneToOneSessionFragment sessions = openSessions(tab);
        assertTrue(Wait.until(() -> texts(sessions.getView()).contains("[chloe: Hello from chloe]")));

        shadowOf(tab).clickMenuItem(R.id.menu_item_search);
        ((EditText) tab.findViewById(R.id.ed_search)).setText("ch");
        // The filter "ch" keeps only chloe's row, so no "ben:" text remains.
        assertTrue(Wait.until(() -> !texts(sessions.getView()).contains("ben:")));
        sends("u-chloe", "chloe", "u-anna", "Still there?");
        // The new message must update the row that the filter still shows, not a hidden copy of
        // it.
        assertTrue(Wait.until(() -> texts(sessions.getView()).contains("[chloe: Still there?]")));
    }

    @Test
    public void aNewChatThatArrivesDuringASearchStaysInTheListOnceTheSearchIsLeft() {
        TabActivity tab = ChatUsers.signIn("u-anna", "anna123").tab.get();
        sends("u-chloe", "chloe", "u-anna", "Hello from chloe");
        sends("u-ben", "ben", "u-anna", "Hello from ben");
        OneToOneSessionFragment sessions = openSessions(tab);
        assertTrue(Wait.until(() -> texts(sessions.getView()).contains("[chloe: Hello from chloe]")
                && texts(sessions.getView()).contains("[ben: Hello from ben]")));

        shadowOf(tab).clickMenuItem(R.id.menu_item_search);
        ((EditText) tab.findViewById(R.id.ed_search)).setText("b");
        assertTrue(Wait.until(() -> !texts(sessions.getView()).contains("chloe:")));
        // The new chat arrives while the filter "b" hides chloe's row.
        sends("u-dan", "dan", "u-anna", "Hi, I am new here"); // dan has no conversation with anna yet
        shadowOf(tab).clickMenuItem(android.R.id.home); // leaves the search

        android.support.v7.widget.RecyclerView rows = tab.findViewById(R.id.session_objectives);
        // The result is not asserted here, so on timeout the assertions below fail and print the
        // rows' text.
        Wait.until(() -> rows.getChildCount() == 3);
        String shown = texts(rows);
        // The first argument is the failure message, so a wrong count reports what the list
        // showed.
        assertEquals(shown, 3, rows.getChildCount()); // ben, chloe and dan's new chat
        // Splitting with limit -1 keeps empty trailing pieces, so the piece count minus one is the
        // number of occurrences: "[ben: a][chloe: b]" splits into 2 pieces, giving 1. Leaving the
        // search must not add a second ben row.
        assertEquals(shown, 1, shown.split("\\[ben: ", -1).length - 1);
        assertEquals(shown, 1, shown.split("\\[chloe: ", -1).length - 1);
    }

    @Test
    public void theListAndTheChatMenusReportAUserByMail() throws InterruptedException {
        TabActivity tab = ChatUsers.signIn("u-anna", "anna123").tab.get();
        ChatUsers.nextSecond(); // ben's row on top
        sends("u-ben", "ben", "u-anna", "Report me");
        OneToOneSessionFragment sessions = openSessions(tab);
        assertTrue(Wait.until(() -> texts(sessions.getView()).contains("[ben: Report me]")));
        // The list's report menu does not refer to one user, so the mail subject is the general
        // one.
        shadowOf(tab).clickMenuItem(R.id.menu_item_report);
        assertMail(tab, "Report a user");

        android.support.v7.widget.RecyclerView rows = tab.findViewById(R.id.session_objectives);
        // Row 0 is ben's, because nextSecond put his message last, so the chat opened is with ben
        // and the subject names him.
        rows.getChildAt(0).performClick();
        assertTrue(Wait.until(() -> shown(tab) instanceof OneToOneChatFragment));
        shadowOf(tab).clickMenuItem(R.id.menu_item_report);
        assertMail(tab, "Report user ben");
    }

    private static void assertMail(TabActivity tab, String subject) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // activity started; if none was started it returns null and the next line throws.
        Intent chooser = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent as its EXTRA_INTENT; a mailto SENDTO intent
        // limits the choice to mail apps.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
