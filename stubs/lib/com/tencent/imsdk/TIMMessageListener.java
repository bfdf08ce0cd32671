// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Messages that reached the signed-in user; true stops the remaining listeners. */
    boolean onNewMessages(List<TIMMessage> messages);
}
