// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

import java.io.ObjectStreamException;
import java.io.Serializable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One user's conversation with a peer; its messages oldest first. */
public class TIMConversation implements Serializable {
    final String owner;
    final TIMConversationType type;
    final String peer;
    transient ArrayList<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Sends as the signed-in user: the message is stored here and a copy is delivered to the
     * peer's conversation with this user. The callback runs on the main thread.
     */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, message, callback);
    }

    /** The newest count messages, newest first, as getMessage pages them. */
    public List<TIMMessage> getLastMsgs(long count) {
        synchronized (TIMManager.getInstance()) {
            int from = (int) Math.max(0, messages.size() - Math.max(0, count));
            List<TIMMessage> last = new ArrayList<>(messages.subList(from, messages.size()));
            Collections.reverse(last);
            return last;
        }
    }

    /** Up to count messages older than last (from the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int end = last == null ? messages.size() : indexOf(last);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(messages.get(i));
        }
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.onSuccess(page); });
    }

    /** Marks the messages up to and including last (all when null) as read. */
    public void setReadMessage(TIMMessage last, TIMCallBack callback) {
        synchronized (TIMManager.getInstance()) {
            int end = last == null ? messages.size() : indexOf(last) + 1;
            for (int i = 0; i < end; i++) messages.get(i).read = true;
        }
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.getInstance()) {
            long unread = 0;
            for (TIMMessage message : messages) if (!message.read) unread++;
            return unread;
        }
    }

    private int indexOf(TIMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(message.msgId)) return i;
        }
        return messages.size();
    }

    private Object readResolve() throws ObjectStreamException {
        return TIMManager.getInstance().conversationOf(owner, type, peer);
    }
}
