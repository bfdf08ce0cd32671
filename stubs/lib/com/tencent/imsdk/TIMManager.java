// Stand-in for the Tencent IM SDK (com.tencent.imsdk). The real SDK needs its Android native
// library and Tencent's servers; this is an in-memory IM inside the process: users sign in by id,
// each user has conversations with peers, a sent message is delivered to the peer's conversation
// (unread there), and listeners hear of messages that reach the signed-in user.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final String TAG = "TIMManager";
    /** Error codes given to callbacks. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_FILE_NOT_FOUND = 6004;

    private static final TIMManager instance = new TIMManager();

    /** user id -> (type:peer -> conversation). */
    private final Map<String, Map<String, TIMConversation>> store = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushToken offlinePushToken;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * The status listener in this config is only stored: this stub never calls it, unlike the real
     * SDK, which calls it when the user is forced offline or the signature expires.
     */
    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Plain sign-in: any non-empty id and signature are accepted. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> { if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "empty identifier or user signature"); });
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        Log.i(TAG, "signed in as " + identifier);
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = null;
        }
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** The signed-in user's conversation with peer, made when there is none yet. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(loginUser == null ? "" : loginUser, type, peer);
    }

    /** Keeps the token the push service gave this device. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        synchronized (this) {
            // The token is only kept in memory here and nothing reads it back, unlike the real
            // SDK, which registers it with Tencent's servers so that pushes can reach the device
            // while offline.
            offlinePushToken = token;
        }
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    synchronized TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> conversations = store.get(owner);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            store.put(owner, conversations);
        }
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(owner, type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** The signed-in user's conversations that hold messages, latest activity first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> conversations = loginUser == null ? null : store.get(loginUser);
        if (conversations == null) return list;
        for (TIMConversation conversation : conversations.values()) {
            if (!conversation.messages.isEmpty()) list.add(conversation);
        }
        list.sort((a, b) -> Long.compare(last(b), last(a)));
        return list;
    }

    private static long last(TIMConversation conversation) {
        return conversation.messages.get(conversation.messages.size() - 1).timestamp;
    }

    void send(TIMConversation conversation, TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        String sender;
        synchronized (this) {
            sender = loginUser;
        }
        message.sender = conversation.owner; // the sender's own message, whether or not it goes through
        if (sender == null || !sender.equals(conversation.owner)) {
            message.status = TIMMessageStatus.SendFail;
            post(() -> { if (callback != null) callback.onError(ERR_NOT_LOGGED_IN, "not signed in as the conversation's user"); });
            return;
        }
        for (TIMElem elem : message.elements) {
            if (elem instanceof TIMImageElem && !((TIMImageElem) elem).upload()) {
                message.status = TIMMessageStatus.SendFail;
                post(() -> { if (callback != null) callback.onError(ERR_FILE_NOT_FOUND, "image file not found"); });
                return;
            }
        }
        TIMMessage received;
        synchronized (this) {
            message.self = true;
            message.read = true;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = TIMMessageStatus.SendSucc;
            message.conversation = conversation;
            if (!conversation.messages.contains(message)) conversation.messages.add(message);
            TIMConversation other = conversationOf(conversation.peer, conversation.type, sender);
            received = message.copyFor(other);
            other.messages.add(received);
        }
        post(() -> {
            if (callback != null) callback.onSuccess(message);
            if (conversation.peer.equals(getLoginUser())) deliver(received);
        });
    }

    private void deliver(TIMMessage message) {
        List<TIMMessage> batch = TIMMessage.single(message);
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(batch)) break;
        }
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
