// Stand-in for Tencent's IM demo module (com.tencent.qcloud.presentation, not served): passes each
// message that reaches the signed-in user, and each one the app hands it, to its observers.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

public class MessageEvent extends Observable implements TIMMessageListener {
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) instance = new MessageEvent();
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) onNewMessage(message);
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }

    /** Tells the observers to start over (they are given no message). */
    public void clear() {
        setChanged();
        notifyObservers();
    }
}
