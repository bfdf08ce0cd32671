/*
 * Thin static wrappers over the IM SDK manager: one opens or loads a one-to-one conversation by
 * peer id, the other reads a conversation's peer.
 */
package cn.velvivik.velvivik.util.tencent;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

public class TIMConversationManager {

    public static TIMConversation createOrLoadConversationC2C(String receiver) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, receiver);
    }

    public static String getPeer(TIMConversation conversation) {
        // A null conversation yields an empty string rather than null.
        return conversation != null ? conversation.getPeer() : "";
    }
}
