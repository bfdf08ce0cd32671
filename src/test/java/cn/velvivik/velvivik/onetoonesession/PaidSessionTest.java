/*
 * Runs one conversation story in method-name order (step1 to step9) on a backend kept for the
 * whole class, so each step relies on the state the earlier ones left: offers, a rejected request,
 * a decline, a cancel, free chat, a started session, its countdown, and its end with a refund or a
 * payment. signIn and openChat switch the user by destroying the previous activity first. choose,
 * answer and write call ChatUsers.nextSecond so each message lands in its own second, then settle
 * so network and IM replies arrive. Dialogs are looked up in the chat fragment's child manager by
 * their class name. server.moveClock moves backend time, while the looper's idleFor moves the
 * app's own timers.
 */
package cn.velvivik.velvivik.onetoonesession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.GiveOrRequestSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationSentDialog;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewDialog;
import cn.velvivik.velvivik.credit.topup.CreditTopUpFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Paid one-to-one sessions between anna (the stylist) and ben or dan, each signed in
 * through the login screen in turn and talking through the IM stand-in; the tests follow one
 * conversation, in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PaidSessionTest {

    /**
     * Kept static so that stopTheBackend can stop it and steps 7 to 9 can move its clock.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // The sample data, with anna following dan too, so that his look is on her timeline.
        JsonObject data = new JsonParser().parse(Files.readString(
                Path.of("stubs/backend/cn/velvivik/stub/backend/sample-data.json"))).getAsJsonObject();
        JsonObject follow = new JsonObject();
        follow.addProperty("followerId", "u-anna");
        follow.addProperty("followingId", "u-dan");
        // Appends to the "follows" array of the sample data, so that array must exist there.
        data.getAsJsonArray("follows").add(follow);
        Path file = Files.createTempFile("sessions", ".json");
        Files.writeString(file, data.toString());
        // The data reaches the server through the "start.data" property, which is cleared once the
        // server has started so it applies only to this start.
        System.setProperty("start.data", file.toString());
        server = BackendServer.forTheApp();
        System.clearProperty("start.data");
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /**
     * The current user's activity and chat, replaced by signIn and openChat.
     */
    private ActivityController<TabActivity> tab;
    private OneToOneChatFragment chat;

    @After
    public void leaveTheApp() {
        // Tears the screen down in order so only one TabActivity stays live between users; tab is
        // null before the first sign-in.
        if (tab != null) tab.pause().stop().destroy();
    }

    private static void click(View view) {
        SignedIn.click(view);
        // Runs the main-looper work the click posted, so the next lookup sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the user-id login screen and opens the tabs (the IM signs in too). */
    private void signIn(String userId, String password) {
        leaveTheApp();
        tab = ChatUsers.signIn(userId, password).tab;
        settle();
    }

    /** Signs in, opens the friend's profile from a look of theirs on the timeline and the chat from its sessions menu. */
    private void openChat(String userId, String password, String friendId) {
        signIn(userId, password);
        RecyclerView timeline = tab.get().findViewById(R.id.timeline_looks);
        // authorAt returns -1 until the friend's look is in the adapter, so this waits for the
        // timeline to load it.
        waitFor(() -> timeline.getAdapter() != null && authorAt(timeline, friendId) >= 0);
        timeline.scrollToPosition(authorAt(timeline, friendId));
        shadowOf(Looper.getMainLooper()).idle();
        // A holder exists only for a laid-out position, which the scroll and idle above ensure;
        // the author header opens the friend's profile.
        click(timeline.findViewHolderForAdapterPosition(authorAt(timeline, friendId)).itemView.findViewById(R.id.user_info_header));
        waitFor(() -> screen() instanceof ProfileFragment && !screen().getView().findViewById(R.id.profile_loader).isShown()
                && screen().getView().findViewById(R.id.profile_menu_sessions).isShown());
        // On another user's profile the sessions row opens the chat with that user.
        click(screen().getView().findViewById(R.id.profile_menu_sessions));
        waitFor(() -> screen() instanceof OneToOneChatFragment);
        chat = (OneToOneChatFragment) screen();
        settle();
    }

    /** Lets the network and the IM hand their answers back for a second. */
    private static void settle() {
        // Twenty rounds of 50 ms give about one second of wall time; each round first calls
        // Wait.until with a condition that is already true.
        for (int i = 0; i < 20; i++) {
            Wait.until(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static int authorAt(RecyclerView timeline, String userId) {
        @SuppressWarnings("unchecked")
        List<TimelineItem> items = ((BaseRecyclerViewAdapter<TimelineItem, ?>) timeline.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Returns the first look whose author has the given id.
            if (userId.equals(items.get(i).getObject().getUserId())) return i;
        }
        return -1;
    }

    private Fragment screen() {
        return tab.get().getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private DialogFragment dialog(Class<?> type) {
        // Dialogs are looked up by a tag equal to their class name.
        Fragment dialog = chat.getChildFragmentManager().findFragmentByTag(type.getName());
        // A fragment that is found but no longer added counts as closed, so callers get null.
        return dialog != null && dialog.isAdded() ? (DialogFragment) dialog : null;
    }

    private String text(DialogFragment dialog, int... ids) {
        View view = dialog.getView();
        // Each id is looked up inside the view found for the previous one, e.g.
        // (chat_duration_one, tv_time) finds the first tile and then its time label; the last view
        // must be a TextView.
        for (int id : ids) view = view.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private void choose(DialogFragment dialog, int tile, int button) {
        click(dialog.getView().findViewById(tile));
        // Without this second the tile tap and the send could share a second.
        ChatUsers.nextSecond(); // each message of the story in a second of its own
        click(dialog.getView().findViewById(button));
        settle();
    }

    private void answer(int button) {
        ChatUsers.nextSecond();
        // Throws if no GiveOrRequestSessionDialog is open.
        click(dialog(GiveOrRequestSessionDialog.class).getView().findViewById(button));
        settle();
    }

    private View viewWithText(View view, String text) {
        // Depth-first search for the first shown TextView whose text equals the given text
        // exactly.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The session's time left, as the chat's countdown shows it. */
    private String countdown() {
        return countdown(chat.getView());
    }

    private static String countdown(View view) {
        if (view instanceof TextView) {
            Matcher time = Pattern.compile("\\d\\d:\\d\\d:\\d\\d").matcher(((TextView) view).getText());
            // A matching view that is not shown gives null, so the search goes on to later views;
            // a shown one returns the first match, e.g. "00:29:58".
            return time.find() && view.isShown() ? time.group() : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = countdown(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the chat's latest messages show the text (the list scrolled to its end). */
    private boolean shows(String text) {
        RecyclerView messages = chat.getView().findViewById(R.id.session_objectives);
        // Only rows that are laid out can be searched, so the list is scrolled to its last item
        // before the search.
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return viewWithText(messages, text) != null;
    }

    private void write(String text) {
        ChatUsers.nextSecond();
        ((EditText) chat.getView().findViewById(R.id.ed_input_chat_mesg)).setText(text);
        click(chat.getView().findViewById(R.id.btn_send_message));
        settle();
    }

    /** The user reviews the session that has just ended (thumbs up) and the app sends its end. */
    private void review() {
        DialogFragment review = dialog(SessionReviewDialog.class);
        View question = viewWithText(review.getView(), review.getString(R.string.label_how_was_this_session));
        // The thumbs group is the sibling right after the question label; child 1 is taken as
        // thumbs up.
        ViewGroup thumbs = (ViewGroup) ((ViewGroup) question.getParent()).getChildAt(((ViewGroup) question.getParent()).indexOfChild(question) + 1);
        // Counts the matching items before the tap so the wait below can tell when a new one
        // arrives.
        long ends = endsSent();
        click(thumbs.getChildAt(1));
        waitFor(() -> endsSent() > ends);
        // Ten seconds of looper time let the dialog's delayed work run before the check that it
        // has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(dialog(SessionReviewDialog.class));
    }

    private long endsSent() {
        // Counts chat items whose system code is 1009; review waits for this count to grow.
        return chat.viewModel.getDataItems().stream().filter(item -> item.getEntity().getSystemCode() == 1009).count();
    }

    private boolean chatEnabled() {
        // The chat accepts input only while the overlay is GONE; any other visibility counts as
        // blocked.
        return chat.getView().findViewById(R.id.view_overlay).getVisibility() == View.GONE;
    }

    @Test
    public void step1_aStylistOffersASessionOfTheDurationsTheServerPrices() {
        signIn("u-ben", "ben123"); // the chat shows on the profile of a user who has signed in to the IM
        openChat("u-anna", "anna123", "u-ben");
        click(chat.getView().findViewById(R.id.lay_give_one_to_one));
        DialogFragment offer = dialog(InvitationOrAskSessionDialog.class);
        // The first and sixth tiles show the shortest and longest durations the server prices.
        assertEquals("30 min", text(offer, R.id.chat_duration_one, R.id.tv_time));
        assertEquals("12 h", text(offer, R.id.chat_duration_six, R.id.tv_time));
        click(offer.getView().findViewById(R.id.chat_duration_two));
        assertEquals("420", text(offer, R.id.tv_price_choiced)); // anna earns 70% of 600 credits
        choose(offer, R.id.chat_duration_two, R.id.btn_send);
        assertNotNull(dialog(InvitationSentDialog.class));

        openChat("u-ben", "ben123", "u-anna");
        DialogFragment received = dialog(GiveOrRequestSessionDialog.class);
        // The other side sees the offered duration of the second tile and its full price, 600,
        // shown as "0.6k".
        assertEquals("1 h", text(received, R.id.time_view, R.id.tv_time));
        assertEquals("0.6k", text(received, R.id.tv_price_choiced));
    }

    @Test
    public void step2_aRequestBeyondTheUsersCreditsOpensTheTopUp() {
        openChat("u-dan", "dan123", "u-anna"); // dan has 50 credits
        click(chat.getView().findViewById(R.id.lay_request_one_to_one));
        DialogFragment request = dialog(InvitationOrAskSessionDialog.class);
        // The 30-minute request costs 300 credits, shown as "0.3k", which is more than dan holds,
        // so sending opens the top-up screen.
        assertEquals("0.3k", text(request, R.id.tv_price_choiced));
        choose(request, R.id.chat_duration_one, R.id.btn_send);
        waitFor(() -> screen() instanceof CreditTopUpFragment);

        openChat("u-anna", "anna123", "u-dan");
        // anna's chat has no incoming dialog, which shows that the request never reached the
        // backend.
        assertNull(dialog(GiveOrRequestSessionDialog.class)); // nothing was sent
    }

    @Test
    public void step3_theUserDeclinesTheOfferAndAnnaCanOfferAgain() {
        openChat("u-ben", "ben123", "u-anna");
        answer(R.id.btn_decline);
        // Declining removes the overlay, so ben can type again.
        assertTrue(chatEnabled());

        openChat("u-anna", "anna123", "u-ben");
        assertNull(dialog(InvitationSentDialog.class));
        // After the decline, anna's waiting dialog is gone and the declined notice is in the chat.
        waitFor(() -> shows(chat.getString(R.string.chat_1to1Declined)));
        assertTrue(chat.getView().findViewById(R.id.lay_give_one_to_one).isShown());
    }

    @Test
    public void step4_theUserAsksForAnotherDurationAndTheStylistAcceptsIt() {
        openChat("u-anna", "anna123", "u-ben");
        click(chat.getView().findViewById(R.id.lay_give_one_to_one));
        choose(dialog(InvitationOrAskSessionDialog.class), R.id.chat_duration_two, R.id.btn_send);

        openChat("u-ben", "ben123", "u-anna");
        // Asking for another duration opens the same choice dialog as a request, with a comment
        // field.
        answer(R.id.btn_ask_for_another_duration);
        DialogFragment ask = dialog(InvitationOrAskSessionDialog.class);
        ((EditText) ask.getView().findViewById(R.id.ed_user_comment)).setText("Half an hour is enough");
        choose(ask, R.id.chat_duration_one, R.id.btn_send);
        waitFor(() -> dialog(InvitationSentDialog.class) != null); // once the credit check answers

        openChat("u-anna", "anna123", "u-ben");
        DialogFragment asked = dialog(GiveOrRequestSessionDialog.class);
        assertEquals("30 min", text(asked, R.id.time_view, R.id.tv_time));
        assertEquals("Half an hour is enough", text(asked, R.id.tv_comment_mes));
        answer(R.id.btn_accept);
        // Accepting the 30-minute request is what step7's countdown relies on.
        waitFor(() -> shows(chat.getString(R.string.chat_1to1Accepted_sender)));
    }

    @Test
    public void step5_aCancelledInvitationIsNotOfferedAgain() {
        openChat("u-anna", "anna123", "u-dan");
        click(chat.getView().findViewById(R.id.lay_give_one_to_one));
        choose(dialog(InvitationOrAskSessionDialog.class), R.id.chat_duration_one, R.id.btn_send);
        // The cancel control is found by its text in the sent dialog.
        click(viewWithText(dialog(InvitationSentDialog.class).getView(), chat.getString(R.string.cancel_invitation)));
        settle();
        assertTrue(chatEnabled());

        // Reopening reloads the chat from the backend, so the cancel must have reached it.
        openChat("u-anna", "anna123", "u-dan");
        assertNull(dialog(InvitationSentDialog.class));
        openChat("u-dan", "dan123", "u-anna");
        assertNull(dialog(GiveOrRequestSessionDialog.class));
        assertTrue(chatEnabled());
    }

    @Test
    public void step6_afterFiveFreeMessagesTheUserUnlocksAnHourOfFreeChat() throws InterruptedException {
        openChat("u-dan", "dan123", "u-anna");
        // Each write uses a new second.
        for (int i = 1; i <= 5; i++) write("Question " + i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the chat blocks 300 ms after the fifth
        settle();
        // After the fifth message the overlay covers the input.
        assertTrue(!chatEnabled());
        ChatUsers.nextSecond();
        // Its own second again, so the free-chat message orders after the fifth question.
        shadowOf(tab.get()).clickMenuItem(R.id.menu_item_freeChat);
        settle();
        assertTrue(chatEnabled());
        waitFor(() -> shows(chat.getString(R.string.chat_freeStarting_sender)));

        openChat("u-anna", "anna123", "u-dan");
        // anna sees the receiver's form of the notice, with dan's name filled in.
        waitFor(() -> shows(chat.getString(R.string.chat_freeStarting_receiver, "dan")));
        assertTrue(chatEnabled());
    }

    @Test
    public void step7_theFirstMessageStartsTheSessionAndItsTimeCountsDown() {
        openChat("u-ben", "ben123", "u-anna");
        write("Hello anna");
        waitFor(() -> countdown() != null); // the backend starts the session
        // The session from step4 lasts 30 minutes, so the timer shows 00:30:00 or, a few seconds
        // later, 00:29:xx.
        assertTrue(countdown(), countdown().matches("00:(29:[0-5][0-9]|30:00)"));

        server.moveClock(Duration.ofMinutes(10));
        // Reopening the chat reads the time left again after the backend clock moved by 10
        // minutes, so 20:00 or 19:xx remains.
        openChat("u-ben", "ben123", "u-anna");
        assertTrue(countdown(), countdown().matches("00:(19:[0-5][0-9]|20:00)"));
    }

    @Test
    public void step8_aSessionTheStylistBarelyAnsweredEndsWithTheUserRefunded() {
        openChat("u-ben", "ben123", "u-anna"); // anna wrote nothing in it
        // Together with step7's 10 minutes, this moves the backend past the 30-minute end; idleFor
        // fires the app's own timers for the same span.
        server.moveClock(Duration.ofMinutes(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        review();

        openChat("u-anna", "anna123", "u-ben");
        waitFor(() -> shows(chat.getString(R.string.one_to_one_session_receiveReview)));
        // The stylist earns nothing here, so no message names the 210 credits.
        assertFalse(shows(chat.getString(R.string.one_to_one_session_earnCredits, 210)));
        // A fresh sign-in of ben; his Me tab shows his credit balance.
        SignedIn ben = ChatUsers.signIn("u-ben", "ben123");
        ben.tapTab(4); // Me
        waitFor(() -> viewWithText(ben.tab.get().getWindow().getDecorView(), "300 credits") != null); // his 300 are back
    }

    @Test
    public void step9_whenTheStylistAnsweredTheUserReviewsAndTheStylistIsPaid() {
        openChat("u-anna", "anna123", "u-ben");
        click(chat.getView().findViewById(R.id.lay_give_one_to_one));
        // A new 30-minute offer, which ben accepts and starts with his first message.
        choose(dialog(InvitationOrAskSessionDialog.class), R.id.chat_duration_one, R.id.btn_send);
        openChat("u-ben", "ben123", "u-anna");
        answer(R.id.btn_accept);
        write("Hello again");
        waitFor(() -> countdown() != null); // the session started

        openChat("u-anna", "anna123", "u-ben");
        // Five messages from anna count as her having answered in this session, unlike step8.
        for (int i = 1; i <= 5; i++) write("Tip " + i);

        openChat("u-ben", "ben123", "u-anna");
        server.moveClock(Duration.ofMinutes(30));
        // Thirty minutes on both clocks end the session, which opens the review dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        review();

        openChat("u-anna", "anna123", "u-ben");
        waitFor(() -> shows(chat.getString(R.string.one_to_one_session_earnCredits, 210))); // 70% of the 300 credits ben paid
    }
}
