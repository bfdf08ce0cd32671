package cn.velvivik.velvivik.onetoonesession;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.util.tencent.TIMMessageManager;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;

import java.time.Duration;

/** This device's user signs in as the app has them do; the other user's device talks through the IM stand-in. */
final class ChatUsers {

    private ChatUsers() {
    }

    /** Signs in on the user-id login screen and opens the tabs, which sign the user in to the IM once the profile loads. */
    static SignedIn signIn(String userId, String password) {
        TIMManager.getInstance().logout(null); // the IM of the test before
        SignedIn user = new SignedIn(userId, password);
        SignedIn.waitFor(() -> userId.equals(TIMManager.getInstance().getLoginUser()));
        return user;
    }

    /**
     * Waits for the clock's next second: the IM stamps messages in whole seconds and the chat
     * orders them by that stamp, so a message sent in the same second may stand before an earlier one.
     */
    static void nextSecond() {
        try {
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The other user's device sends a text to this device's user as the app does, with its push text. */
    static void sends(String fromId, String fromName, String toId, String text) {
        ChatMessageModel model = new ChatMessageModel(text);
        model.setMessageType(ChatMessageModel.MessageType.IN_FREE_COUNT);
        TIMMessage message = TIMMessageManager.getTextMessage(model);
        TIMMessageOfflinePushSettings push = new TIMMessageOfflinePushSettings();
        push.setDescr(fromName + " sent you a message");
        push.setExt(fromId.getBytes());
        message.setOfflinePushSettings(push);
        sends(fromId, toId, message);
    }

    /** The other user's device signs in to the IM, sends the message, and this device's user is back. */
    static void sends(String fromId, String toId, TIMMessage message) {
        TIMManager im = TIMManager.getInstance();
        String me = im.getLoginUser();
        im.login(fromId, "signature of " + fromId, null);
        im.getConversation(TIMConversationType.C2C, toId).sendMessage(message, null);
        im.login(me, "signature of " + me, null);
        shadowOf(Looper.getMainLooper()).idle(); // delivered
    }

    /** The texts the view shows, each in brackets. */
    static String texts(View view) {
        if (!view.isShown()) return "";
        String texts = view instanceof TextView ? "[" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** The texts of the chat's rows, once the user has scrolled to the last one. */
    static String chat(TabActivity tab) {
        RecyclerView rows = shown(tab).getView().findViewById(R.id.session_objectives);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        return texts(shown(tab).getView().findViewById(R.id.session_objectives));
    }

    /** The screen in the tabs, once a second has passed (a list scrolls smoothly to its last row). */
    static Fragment shown(TabActivity tab) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tab.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }
}
