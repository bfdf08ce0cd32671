/*
 * Exercises the one-to-one chat over the IM library and the backend started for the class.
 * ChatUsers signs a user in, sends as another user by briefly logging the IM in as them, and reads
 * the texts of the shown views. openChatWith reaches a chat through the Me tab's sessions row.
 * type moves each sent text into a new clock second, and lastRow scrolls to the bottom before
 * taking the last laid-out child. The tests cover paging, the free-message limit, resending a
 * failed message, image messages sent and opened, and copying by long press.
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

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.databinding.ChatObjectLeftItemBinding;
import cn.velvivik.velvivik.databinding.ChatObjectRightItemBinding;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.onetoonesession.chat.ChatUtils;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.onetoonesession.image.ImageViewActivity;
import cn.velvivik.velvivik.onetoonesession.sessionslist.OneToOneSessionFragment;
import cn.velvivik.stub.backend.BackendServer;

import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One chat, opened from the sessions list or a profile, with the other user writing from their device. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatTest {

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // One backend for all tests; each test signs in its own users again.
        BackendServer.forTheApp();
    }

    /** Signs in, then Me tab, the sessions row and the friend's row. */
    private static TabActivity openChatWith(String userId, String password, String friend) {
        // ChatUsers.signIn logs out whoever the IM had from the test before and waits until this
        // user is its login user.
        TabActivity tab = ChatUsers.signIn(userId, password).tab.get();
        ((TabLayout) tab.findViewById(R.id.main_tab)).getTabAt(4).select();
        // Once the profile has loaded, the sessions entry is shown and the loader is hidden;
        // clicking before that could miss.
        SignedIn.waitFor(() -> tab.findViewById(R.id.profile_menu_sessions) != null // the profile loaded
                && tab.findViewById(R.id.profile_menu_sessions).isShown() && !tab.findViewById(R.id.profile_loader).isShown());
        SignedIn.click(tab.findViewById(R.id.profile_menu_sessions));
        // Wait.until gives a boolean, so a timeout fails here instead of later. Session rows show
        // the friend's name followed by a colon.
        assertTrue(Wait.until(() -> shown(tab) instanceof OneToOneSessionFragment
                && texts(shown(tab).getView()).contains(friend + ":")));
        RecyclerView rows = tab.findViewById(R.id.session_objectives);
        // Clicks every row whose texts contain "friend:"; when one session matches, that is one
        // click.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(friend + ":")) rows.getChildAt(i).performClick();
        }
        assertTrue(Wait.until(() -> shown(tab) instanceof OneToOneChatFragment));
        return tab;
    }

    private static void type(TabActivity tab, String text) throws InterruptedException {
        // Each text goes out in a new second, so the chat's order by whole-second stamp matches
        // the order typed.
        ChatUsers.nextSecond();
        ((EditText) tab.findViewById(R.id.ed_input_chat_mesg)).setText(text);
        SignedIn.click(tab.findViewById(R.id.btn_send_message));
        // shown idles a second so the list can finish scrolling to the new row.
        shown(tab);
    }

    private static View lastRow(TabActivity tab) {
        chat(tab);
        RecyclerView rows = tab.findViewById(R.id.session_objectives);
        // This is the last laid-out child, not the adapter's last item; it is the newest message
        // only because chat() scrolled to the end.
        return rows.getChildAt(rows.getChildCount() - 1);
    }

    @Test
    public void aProfileOfAUserOnTheImOpensTheChatWithThem() {
        // anna signs in first so the backend learns she is on the IM; dan's sign-in then logs her
        // out of it.
        ChatUsers.signIn("u-anna", "anna123"); // anna's app signs her in to the IM, which the backend learns
        SignedIn dan = ChatUsers.signIn("u-dan", "dan123");
        TabActivity tab = dan.tab.get();
        RecyclerView timeline = tab.findViewById(R.id.timeline_looks);
        // Position 0 can be the loading footer until the timeline arrives, so the test waits for a
        // row with a user header.
        SignedIn.waitFor(() -> timeline.findViewHolderForAdapterPosition(0) != null // past the loading footer
                && timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_info_header) != null);
        SignedIn.click(timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_info_header)); // anna's look
        dan.profileOpened("anna"); // the sessions row opens the chat once the profile is loaded
        assertTrue(tab.findViewById(R.id.profile_menu_sessions).isShown());
        SignedIn.click(tab.findViewById(R.id.profile_menu_sessions));
        assertTrue(Wait.until(() -> shown(tab) instanceof OneToOneChatFragment));
        // The texts are the failure message; the chat opens with anna's name first.
        assertTrue(texts(shown(tab).getView()), texts(shown(tab).getView()).startsWith("[anna]"));
    }

    @Test
    public void theChatShowsTheLatestPageThenOlderOnesAndMarksThemRead() throws InterruptedException {
        // Five texts in one second, then thirty a second later: 35 in all, with the newer ones on
        // the first page shown.
        for (int i = 0; i < 5; i++) sends("u-chloe", "chloe", "u-dan", "older " + i);
        Thread.sleep(1000); // a second later
        for (int i = 0; i < 30; i++) sends("u-chloe", "chloe", "u-dan", "newer " + i);
        TabActivity tab = openChatWith("u-dan", "dan123", "chloe");
        // Only "[newer " is checked, because rows stamped in the same second may stand in any
        // order.
        assertTrue(chat(tab).contains("[newer ")); // rows of one second may stand in any order

        RecyclerView rows = tab.findViewById(R.id.session_objectives);
        // Scrolling to the top loads the older page, so the adapter then holds all 35 rows.
        rows.scrollToPosition(0); // the user scrolls up
        shown(tab);
        assertEquals(35, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("[older "));

        tab.onBackPressed();
        // Back in the sessions list, chloe's row shows her last text, "newer 29", and an unread
        // count of 0, since the chat marked them read.
        assertTrue(Wait.until(() -> texts(shown(tab).getView()).contains("[chloe: newer 29][0]")));
    }

    @Test
    public void sentTextsShowAsOnesOwnAndTheFifthFreeMessageBlocksTheChat() throws InterruptedException {
        sends("u-chloe", "chloe", "u-ben", "Hi ben");
        TabActivity tab = openChatWith("u-ben", "ben123", "chloe");
        int rows = ((RecyclerView) tab.findViewById(R.id.session_objectives)).getAdapter().getItemCount();
        // An empty text is not sent, so the row count stays as it was.
        type(tab, ""); // an empty message is not sent
        assertEquals(rows, ((RecyclerView) tab.findViewById(R.id.session_objectives)).getAdapter().getItemCount());

        type(tab, "Message 1");
        // Texts of one's own are bound with the right-side row layout.
        assertTrue(DataBindingUtil.getBinding(lastRow(tab)) instanceof ChatObjectRightItemBinding);
        type(tab, "Message 2");
        type(tab, "Message 3");
        // After three of ben's texts the chat is still open; the fourth brings the notice and the
        // overlay.
        assertFalse(tab.findViewById(R.id.view_overlay).isShown());
        type(tab, "Message 4");
        assertTrue(chat(tab).contains("[You have used your free messages. Request a session to keep chatting.]"));
        assertTrue(tab.findViewById(R.id.view_overlay).isShown());
    }

    @Test
    public void aMessageThatFailedIsResentFromItsFailMark() throws InterruptedException {
        sends("u-dan", "dan", "u-anna", "Hi anna");
        TabActivity tab = openChatWith("u-anna", "anna123", "dan");
        // With the IM logged out, the next text fails to send and its row gets the fail mark.
        TIMManager.getInstance().logout(null); // the IM drops the device
        type(tab, "Are you there?");
        ChatObjectRightItemBinding row = DataBindingUtil.getBinding(lastRow(tab));
        assertTrue(row.imgMessageFail.isShown());

        // Logged back in before the resend, so the second attempt can go through.
        TIMManager.getInstance().login("u-anna", "signature of u-anna", null); // and takes it back
        row.imgMessageFail.performClick();
        ListView menu = (ListView) shadowOf(tab.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0); // Resend
        shown(tab);
        assertFalse(row.imgMessageFail.isShown());
        // openChatWith signs dan in, logging anna out of the IM, and his chat with anna holds the
        // resent text.
        assertTrue(chat(openChatWith("u-dan", "dan123", "anna")).contains("[Are you there?]")); // dan has it
    }

    @Test
    public void aPhotoFromTheCameraIsSentAsAnImageRow() throws IOException, InterruptedException {
        sends("u-dan", "dan", "u-ben", "Show me the jacket");
        TabActivity tab = openChatWith("u-ben", "ben123", "dan");
        ChatUsers.nextSecond();
        // The more button starts AddLookActivity for a result. Its camera and the camera's picker
        // are each built by hand, and each result is passed back up the chain.
        SignedIn.click(tab.findViewById(R.id.btn_chat_more_func));

        Intent addLook = shadowOf(tab).getNextStartedActivityForResult().intent;
        Activity camera = Robolectric.buildActivity(cn.velvivik.velvivik.look.AddLookActivity.class, addLook).setup().get();
        Intent cameraIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        Activity preview = Robolectric.buildActivity(ly.img.android.ui.activities.CameraPreviewActivity.class, cameraIntent).setup().get();
        Intent pick = shadowOf(preview).getNextStartedActivityForResult().intent;
        // The picker is answered with a temporary copy of a PNG, so the photo has a real file
        // path.
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        shadowOf(camera).receiveResult(cameraIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(tab).receiveResult(addLook, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // Waits until the newest row is one's own and shows an image.
        assertTrue(Wait.until(() -> DataBindingUtil.getBinding(lastRow(tab)) instanceof ChatObjectRightItemBinding
                && ((ChatObjectRightItemBinding) DataBindingUtil.getBinding(lastRow(tab))).imgChatImage.isShown()));
    }

    private static File picture() throws IOException {
        Path file = Files.createTempFile("photo", ".png");
        // REPLACE_EXISTING is needed because createTempFile has already made the target file.
        Files.copy(Path.of("src/main/res/drawable/ic_placeholder.png"), file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file.toFile();
    }

    @Test
    public void tappingAChatImageShowsItFullScreen() throws IOException {
        String path = picture().getPath();
        // ben's image message to anna is built with ChatUtils and sent through the overload that
        // takes a ready message, so it carries no push text.
        sends("u-ben", "u-anna", new ChatUtils(new User("u-ben")).getImageMessage(path, "u-anna",
                ChatMessageModel.MessageType.IN_FREE_COUNT));
        TabActivity tab = openChatWith("u-anna", "anna123", "ben");
        // Incoming messages are bound with the left-side row layout.
        ChatObjectLeftItemBinding row = DataBindingUtil.getBinding(lastRow(tab));
        row.imgChatImage.performClick();

        // The tap starts ImageViewActivity, which is only recorded and so is built from this
        // intent.
        Intent full = shadowOf(tab.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), full.getComponent().getClassName());
        ImageViewActivity image = Robolectric.buildActivity(ImageViewActivity.class, full).setup().get();
        assertTrue(image.findViewById(R.id.detail_image).isShown());
        // The intent's extras carry the picture's file URI.
        assertTrue(full.getExtras().toString().contains(Uri.fromFile(new File(path)).toString()));
    }

    @Test
    public void aLongPressCopiesTheMessage() {
        sends("u-chloe", "chloe", "u-anna", "Try the camel coat");
        TabActivity tab = openChatWith("u-anna", "anna123", "chloe");
        // A long press on the message copies its text to the clipboard and confirms with a toast.
        lastRow(tab).performLongClick();

        ClipboardManager clipboard = (ClipboardManager) tab.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Try the camel coat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
