/*
 * Wraps a Tencent IM conversation as a one-to-one chat session. The friend id, last-message
 * preview, sender, time and unread count are derived from that conversation instead of from the
 * parent's stored fields. The constructor builds the conversation extension and caches the newest
 * message, and setLasedMessage can later replace that cached message. The preview, sender and time
 * getters all read whichever message is cached at the time of the call. Only the filled-data flag
 * and the friend are written to a Parcel, so an instance rebuilt from one has no conversation, no
 * extension and no cached message.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.util.tencent.TIMConversationManager;
import cn.velvivik.velvivik.util.tencent.TIMMessageManager;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.io.Serializable;
import java.util.List;

public class NomalOneToOneSession extends OneToOneSession implements Parcelable,Serializable {

    private User friend;
    private TIMConversation timConversation;
    private TIMConversationExt timConversationExt;
    private TIMMessage lastedtMessage;
    /**
     * Boxed Boolean that stays null until setFilledData runs, so getFilledData can return null as
     * well as true or false.
     */
    private Boolean isFilledData;

    public NomalOneToOneSession(TIMConversation conversation){
        timConversation = conversation;
        timConversationExt = new TIMConversationExt(conversation);

        // Asks for just the single latest message; a null or empty result leaves lastedtMessage
        // null, and that null is later passed to TIMMessageManager by the preview getters.
        List<TIMMessage> messages = timConversationExt.getLastMsgs(1L);
        if (messages != null && !messages.isEmpty()) {
            lastedtMessage = messages.get(0);
        }
    }

    public Boolean getFilledData() {
        return isFilledData;
    }

    public void setFilledData(Boolean filledData) {
        isFilledData = filledData;
    }

    public void setFriend(User friend) {
        this.friend = friend;
    }

    public void setLasedMessage(TIMMessage msg) {
        this.lastedtMessage = msg;
    }

    public User getFriend() {
        return friend;
    }

    @Override
    public String getFriendId() {
        // Taken from the conversation's peer, not from the inherited friendId field, so calling
        // setFriendId on the parent has no effect on what this returns.
        return TIMConversationManager.getPeer(this.timConversation);
    }

    public TIMMessage getLastedtMessage() {
        return lastedtMessage;
    }

    @Override
    public String getLastestChat() {
        ChatMessageModel model = TIMMessageManager.getChatMessageModel(this.lastedtMessage);
        // Returns an empty string when no chat model can be built from the cached message.
        return model == null ? "" : model.getChatMessage();
    }

    public List<TIMMessage> getLatestMessages(int count){
        // Returns null when there is no extension, as in an instance rebuilt from a Parcel.
        return timConversationExt == null ? null : timConversationExt.getLastMsgs(count);
    }
    public void getMessage(int count, TIMMessage message, TIMValueCallBack<List<TIMMessage>> back) {
        // Without an extension the request is not made and the callback is never invoked.
        if (timConversationExt != null){
            timConversationExt.getMessage(count,message,back);
        }
    }

    @Override
    public String getSessionSender() {
        return TIMMessageManager.getSender(this.lastedtMessage);
    }

    @Override
    public String getSessionTime() {
        return TIMMessageManager.getSessionTime(this.lastedtMessage);
    }

    @Override
    public String getSesstionChatCount() {
        // Returns the unread count formatted as text, or "0" when there is no extension.
        return timConversationExt == null ? "0" : String.valueOf(timConversationExt.getUnreadMessageNum());
    }

    public TIMConversation getTimConversation() {
        return timConversation;
    }

    public TIMConversationExt getTimConversationExt() {
        return timConversationExt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order: the flag first, then the friend; the
        // conversation and message are not written.
        dest.writeValue(this.isFilledData);
        dest.writeParcelable(this.friend, flags);
    }

    /**
     * The conversation, extension and cached message stay null here, so the null-guarded methods
     * return null or "0", or do nothing.
     */
    protected NomalOneToOneSession(Parcel in) {
        this.isFilledData = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.friend = (User) in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<NomalOneToOneSession> CREATOR = new Parcelable.Creator<NomalOneToOneSession>() {
        @Override
        public NomalOneToOneSession createFromParcel(Parcel source) {
            return new NomalOneToOneSession(source);
        }

        @Override
        public NomalOneToOneSession[] newArray(int size) {
            return new NomalOneToOneSession[size];
        }
    };
}
