// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.Serializable;
import java.util.List;

/** Message history and read marks of one conversation. */
public class TIMConversationExt implements Serializable {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** The newest count messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        return conversation.getLastMsgs(count);
    }

    /** Up to count messages older than last (from the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        conversation.getMessage(count, last, callback);
    }

    /** Marks the messages up to and including last (all when null) as read. */
    public void setReadMessage(TIMMessage last, TIMCallBack callback) {
        conversation.setReadMessage(last, callback);
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }
}
