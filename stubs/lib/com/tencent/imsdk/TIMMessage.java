// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A message: its elements in order, who sent it, when, and where it stands. */
public class TIMMessage {
    final ArrayList<TIMElem> elements = new ArrayList<>();
    String msgId = UUID.randomUUID().toString();
    String sender;
    long timestamp = System.currentTimeMillis() / 1000;
    boolean self = true;
    boolean read = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMGroupReceiveMessageOpt recvFlag = TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    private TIMMessageOfflinePushSettings offlinePushSettings;
    /** Until the message is sent or received it stands in no conversation: Invalid, as the IM answers. */
    transient TIMConversation conversation = new TIMConversation(null, TIMConversationType.Invalid, "");

    /** 0 when the element was added; 1 for no element. */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return recvFlag;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** The receiver's copy: same id, elements and time, unread, in the receiver's conversation. */
    TIMMessage copyFor(TIMConversation receiverSide) {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.msgId = msgId;
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.self = false;
        copy.read = false;
        copy.status = TIMMessageStatus.SendSucc;
        copy.offlinePushSettings = offlinePushSettings;
        copy.conversation = receiverSide;
        return copy;
    }

    static List<TIMMessage> single(TIMMessage message) {
        List<TIMMessage> list = new ArrayList<>();
        list.add(message);
        return list;
    }
}
