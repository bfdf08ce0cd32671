/*
 * Tests immediate advice end to end under Robolectric against the sample data plus u-ben's look
 * l-6 and u-chloe's advice a-4 on it. One path signs in u-chloe, feeds a request push for l-6 to
 * PushReceiver, and delivers the notification's saved intent to the tab activity, which opens
 * AdviceRequestFragment. The other path signs in u-dan, opens Notifications from the menu and taps
 * the newest row, which opens AdviceResultFragment. Tests cover voting, showing and sending
 * advice, the result's percent and voters, and the full advice list on the look.
 */
package cn.velvivik.velvivik.immediate;

import static org.junit.Assert.assertEquals;
import static cn.velvivik.velvivik.SignedIn.click;
import static cn.velvivik.velvivik.SignedIn.row;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.notifications.NotificationsFragment;
import cn.velvivik.velvivik.push.PushReceiver;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Immediate advice: chloe answers a request, dan reads the result of his l-4 ("shirt or polo?", a vote
 * each from anna and ben, advice from anna).
 */
@RunWith(RobolectricTestRunner.class)
public class ImmediateAdviceTest {

    /**
     * Static so one backend serves every test in the class; started in BeforeClass and stopped in
     * AfterClass.
     */
    private static BackendServer server;
    /**
     * Set by whichever open helper a test calls, so tests read it only after calling one.
     */
    private SignedIn user;

    /** The sample data with ben's l-6, which asks for immediate advice and has chloe's advice a-4. */
    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = SampleData.serve(data -> {
            // Gson's JsonParser reads leniently, which accepts these unquoted names and
            // single-quoted strings.
            data.getAsJsonArray("looks").add(new JsonParser().parse(
                    "{lookId: 'l-6', userId: 'u-ben', title: 'Wedding guest: tie or no tie?', color: '#607d8b', immediateAdvice: true}"));
            data.getAsJsonArray("advice").add(new JsonParser().parse(
                    "{adviceId: 'a-4', lookId: 'l-6', adviserId: 'u-chloe', text: 'No tie, open collar.'}"));
        });
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /** chloe gets ben's request push for l-6 and taps its notification. */
    private AdviceRequestFragment openTheRequestFromItsPush() {
        user = new SignedIn("u-chloe", "chloe123");
        // The extra is the push's JSON text with its type, look id and username; the intent goes
        // straight to onReceive instead of being broadcast.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"NEW_IMMEDIATE_ADVICE_REQUEST\",\"lookId\":\"l-6\",\"username\":\"ben\"}");
        Context app = RuntimeEnvironment.getApplication();
        new PushReceiver().onReceive(app, push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Picks the first posted notification that has a content intent; get() fails the test if
        // there is none.
        Notification notification = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.contentIntent != null).findFirst().get();
        // The pending intent's saved intent is handed to the running tab activity as a new intent,
        // which must route to the request screen.
        user.tab.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        AdviceRequestFragment request = user.opened(AdviceRequestFragment.class);
        // Waits until the advice has loaded and the like button is enabled, so a test can vote
        // right away.
        waitFor(() -> request.adviceAdapter.getItemCount() > 0 && request.likeButton.isEnabled());
        return request;
    }

    private static String adviceText(RecyclerView list, int position) {
        // A row's text is the adviser's username followed by the advice, e.g. "chloe No tie, open
        // collar.".
        return ((TextView) row(list, position).findViewById(R.id.advice_content)).getText().toString();
    }

    @Test
    public void aVoteOnTheRequestIsSentAndClosesIt() {
        AdviceRequestFragment request = openTheRequestFromItsPush();
        click(request.likeButton);
        // The vote succeeds once some other screen replaces the request.
        waitFor(() -> !(user.shown() instanceof AdviceRequestFragment));
    }

    @Test
    public void theRequestShowsTheAdviceOneGaveOnIt() {
        AdviceRequestFragment request = openTheRequestFromItsPush();
        // Advice written in this screen goes to the top, so the advice a-4 loaded from the backend
        // is expected in the last row.
        int last = request.adviceAdapter.getItemCount() - 1; // below any advice chloe wrote
        assertEquals("chloe No tie, open collar.", adviceText(request.adviceList, last));
    }

    @Test
    public void writtenAdviceIsSentAndTopsTheListButEmptyAdviceIsNot() {
        AdviceRequestFragment request = openTheRequestFromItsPush();
        EditText input = request.getView().findViewById(R.id.advice_form_input);
        View send = request.getView().findViewById(R.id.advice_form_cta);
        int before = request.adviceAdapter.getItemCount();
        input.setText("");
        click(send);
        shadowOf(Looper.getMainLooper()).idle();
        // A visible send button means the empty text was not sent and the form is still open.
        assertEquals(View.VISIBLE, send.getVisibility()); // nothing sent, the form stays

        input.setText("A slim tie, dark blue");
        click(send);
        // A real send adds one row, puts the new advice at the top and empties the input.
        waitFor(() -> request.adviceAdapter.getItemCount() == before + 1);
        assertEquals("chloe A slim tie, dark blue", adviceText(request.adviceList, 0));
        assertEquals("", input.getText().toString());
    }

    /** dan opens his Notifications from the home menu and taps anna's advice on l-4. */
    private AdviceResultFragment openTheResultFromTheNotifications() {
        user = new SignedIn("u-dan", "dan123");
        shadowOf(user.tab.get()).clickMenuItem(R.id.menu_item_notifications);
        RecyclerView rows = user.opened(NotificationsFragment.class).getView().findViewById(R.id.notification_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        click(row(rows, 0)); // the newest: anna's advice on l-4
        AdviceResultFragment result = user.opened(AdviceResultFragment.class);
        // The advice count label stays empty until the result data arrives, so its text marks the
        // end of loading.
        waitFor(() -> result.tvNumberOfAdvices.length() > 0);
        return result;
    }

    @Test
    public void theResultShowsThePercentTheVotersAndTheAdviceCount() {
        AdviceResultFragment result = openTheResultFromTheNotifications();
        // The percent counts up on the main looper; idling two seconds lets it reach its final
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the count-up
        // One like out of two votes is 50%, with one voter shown on each side.
        assertEquals("50%", result.percentText.getText().toString());
        assertEquals("1", result.likeCount.getText().toString());
        assertEquals(1, result.likeVotersLayout.getChildCount());
        assertEquals(1, result.dislikeVotersLayout.getChildCount());
        assertEquals("1 advice", result.tvNumberOfAdvices.getText().toString());
    }

    @Test
    public void theAdviceCountOpensAllAdviceOnTheLook() {
        click(openTheResultFromTheNotifications().tvNumberOfAdvices);
        ImmediateAdviceListFragment all = user.opened(ImmediateAdviceListFragment.class);
        // Advice and voters load separately, so the wait covers both before reading either.
        waitFor(() -> all.adviceAdapter.getItemCount() == 1 && all.likeVotersLayout.getChildCount() == 1);
        assertEquals("anna Shirt, and keep it tucked in.", adviceText(all.adviceList, 0));
        assertEquals(1, all.dislikeVotersLayout.getChildCount());
    }
}
