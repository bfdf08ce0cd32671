package cn.velvivik.velvivik.immediate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.velvivik.notifications.NotificationsFragment;
import cn.velvivik.velvivik.push.PushReceiver;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Immediate advice: chloe answers a request, dan reads the result of his l-4 ("shirt or polo?", a vote
 * each from anna and ben, advice from anna).
 */
@RunWith(RobolectricTestRunner.class)
public class ImmediateAdviceTest {

    private static BackendServer server;
    private ActivityController<TabActivity> tab;

    /** The sample data with ben's l-6, which asks for immediate advice and has chloe's advice a-4. */
    @BeforeClass
    public static void startTheBackend() throws IOException {
        JsonObject data = new JsonParser().parse(Files.readString(
                Path.of("stubs/backend/cn/velvivik/stub/backend/sample-data.json"))).getAsJsonObject();
        data.getAsJsonArray("looks").add(new JsonParser().parse(
                "{lookId: 'l-6', userId: 'u-ben', title: 'Wedding guest: tie or no tie?', color: '#607d8b', immediateAdvice: true}"));
        data.getAsJsonArray("advice").add(new JsonParser().parse(
                "{adviceId: 'a-4', lookId: 'l-6', adviserId: 'u-chloe', text: 'No tie, open collar.'}"));
        Path file = Files.createTempFile("immediate", ".json");
        Files.writeString(file, data.toString());
        System.setProperty("start.data", file.toString());
        server = BackendServer.forTheApp();
        System.clearProperty("start.data");
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        assertTrue(Wait.until(done));
    }

    private void signIn(String userId, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id_input)).setText(userId);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.user_login_button).performClick();
        waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
        tab = Robolectric.buildActivity(TabActivity.class).setup();
        waitFor(() -> shown() != null);
    }

    private Fragment shown() {
        return tab.get().getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private <T extends Fragment> T opened(Class<T> screen) {
        waitFor(() -> screen.isInstance(shown()));
        return screen.cast(shown());
    }

    private void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        view.performClick();
    }

    /** chloe gets ben's request push for l-6 and taps its notification. */
    private AdviceRequestFragment openTheRequestFromItsPush() {
        signIn("u-chloe", "chloe123");
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"NEW_IMMEDIATE_ADVICE_REQUEST\",\"lookId\":\"l-6\",\"username\":\"ben\"}");
        Context app = RuntimeEnvironment.getApplication();
        new PushReceiver().onReceive(app, push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.contentIntent != null).findFirst().get();
        tab.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        AdviceRequestFragment request = opened(AdviceRequestFragment.class);
        waitFor(() -> request.adviceAdapter.getItemCount() > 0 && request.likeButton.isEnabled());
        return request;
    }

    private static String adviceText(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.advice_content)).getText().toString();
    }

    @Test
    public void aVoteOnTheRequestIsSentAndClosesIt() {
        AdviceRequestFragment request = openTheRequestFromItsPush();
        click(request.likeButton);
        waitFor(() -> !(shown() instanceof AdviceRequestFragment));
    }

    @Test
    public void theRequestShowsTheAdviceOneGaveOnIt() {
        AdviceRequestFragment request = openTheRequestFromItsPush();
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
        assertEquals(View.VISIBLE, send.getVisibility()); // nothing sent, the form stays

        input.setText("A slim tie, dark blue");
        click(send);
        waitFor(() -> request.adviceAdapter.getItemCount() == before + 1);
        assertEquals("chloe A slim tie, dark blue", adviceText(request.adviceList, 0));
        assertEquals("", input.getText().toString());
    }

    /** dan opens his Notifications from the home menu and taps anna's advice on l-4. */
    private AdviceResultFragment openTheResultFromTheNotifications() {
        signIn("u-dan", "dan123");
        shadowOf(tab.get()).clickMenuItem(R.id.menu_item_notifications);
        RecyclerView rows = opened(NotificationsFragment.class).getView().findViewById(R.id.notification_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(0).itemView); // the newest: anna's advice on l-4
        AdviceResultFragment result = opened(AdviceResultFragment.class);
        waitFor(() -> result.tvNumberOfAdvices.length() > 0);
        return result;
    }

    @Test
    public void theResultShowsThePercentTheVotersAndTheAdviceCount() {
        AdviceResultFragment result = openTheResultFromTheNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the count-up
        assertEquals("50%", result.percentText.getText().toString());
        assertEquals("1", result.likeCount.getText().toString());
        assertEquals(1, result.likeVotersLayout.getChildCount());
        assertEquals(1, result.dislikeVotersLayout.getChildCount());
        assertEquals("1 advice", result.tvNumberOfAdvices.getText().toString());
    }

    @Test
    public void theAdviceCountOpensAllAdviceOnTheLook() {
        click(openTheResultFromTheNotifications().tvNumberOfAdvices);
        ImmediateAdviceListFragment all = opened(ImmediateAdviceListFragment.class);
        waitFor(() -> all.adviceAdapter.getItemCount() == 1 && all.likeVotersLayout.getChildCount() == 1);
        assertEquals("anna Shirt, and keep it tucked in.", adviceText(all.adviceList, 0));
        assertEquals(1, all.dislikeVotersLayout.getChildCount());
    }
}
