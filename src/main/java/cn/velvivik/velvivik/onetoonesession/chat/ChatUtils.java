/*
 * Builds outgoing Tencent IM messages for one-to-one chat and turns received ones back into
 * ChatMessageModel objects, always relative to the user passed to the constructor. Most builders
 * fill a ChatMessageModel with a tag made of SYS_MESS plus a numeric code and extra fields. They
 * convert it to a TIMMessage through TIMMessageManager and then attach offline push settings. The
 * push description is the user's name followed by the localized text from
 * getPushMessageSysTemByCode. Incoming messages go through TIMMessageToChatMessage, which marks
 * each one as SYSTEM or ME, or leaves its side unset. getThreadId derives one shared thread key
 * from two user ids.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.util.tencent.TIMMessageManager;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ChatUtils {

    /**
     * Current user. setOfflinePushMessage dereferences it directly, so every builder that attaches
     * push settings needs a non-null user. TIMMessageToChatMessage and getThreadId check it for
     * null first.
     */
    private User mUserMe;

    public ChatUtils(User userMe) {
        this.mUserMe = userMe;
    }

    private Editable StringToEditable(String s) {
        return new SpannableStringBuilder(s);
    }

    /**
     * End-of-session builder: besides the code, the model carries vote, price and a success flag.
     * getEndSystemMessage reorders its own arguments to fit this price-then-vote signature.
     */
    private TIMMessage createEndSystemMessage(int sysCode, int price, int vote, int isSuccess) {
        ChatMessageModel messageModel = new ChatMessageModel();
        // Tag is built by string concatenation, for example code 1009 gives "SYS_CODE_1009".
        messageModel.setSysMessage(ChatValue.SYS_MESS + sysCode);
        messageModel.setVote(vote);
        messageModel.setPrice(price);
        messageModel.setIsSuccess(isSuccess);

        TIMMessage timMessage = TIMMessageManager.getTextMessage(messageModel);

        timMessage = setOfflinePushMessage(timMessage, sysCode);


        return timMessage;
    }

    private TIMMessage createSystemMessage(int sysCode) {
        ChatMessageModel messageModel = new ChatMessageModel();
        messageModel.setSysMessage(ChatValue.SYS_MESS + sysCode);
        // Plain system messages carry no extra fields, and their message type is set to NONE.
        messageModel.setMessageType(ChatMessageModel.MessageType.NONE);

        TIMMessage timMessage = TIMMessageManager.getTextMessage(messageModel);

        timMessage = setOfflinePushMessage(timMessage, sysCode);

        return timMessage;
    }

    /**
     * Returns localized push text for a code. Codes without a case, such as accept, typing and
     * server-session codes, give an empty string. VelviVikApp.context must be set before this is
     * called.
     */
    public static String getPushMessageSysTemByCode(int chatCode) {
        // The empty default matters. For a code without a case, such as 1001,
        // setOfflinePushMessage produces a description of only the user name and a trailing space.
        String message = "";
        switch (chatCode) {
            case ChatValue.SYS_CODE_SEND_IMAGE:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_send_image);
                break;
            case ChatValue.SYS_CODE_FREE_CHAT:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_free_chat);
                break;
            case ChatValue.SYS_CODE_ASK_ANOTHER_DURATION:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_ask_for_another_duration);
                break;
            case ChatValue.SYS_CODE_DECLINE:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_decline_invitation);
                break;
            case ChatValue.SYS_CODE_CANCEL:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_cancel_invitation);
                break;
            case ChatValue.SYS_CODE_GIVE:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_give_a_session);
                break;
            case ChatValue.SYS_CODE_REQUEST:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_request_advice);
                break;
            case ChatValue.SYS_CODE_START:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_accept_invitation);
                break;
            case ChatValue.SYS_CODE_END:
                message = VelviVikApp.context.getResources().getString(R.string.chat_push_end_session);
                break;
        }
        return message;
    }

    private Boolean isMe(String ownerId) {
        // Null or empty ids return false before any comparison, so a missing owner never matches
        // the current user.
        if (!TextUtils.isEmpty(ownerId) && ownerId.equals(mUserMe.getUserId()))
            return true;
        return false;
    }

    private TIMMessage setOfflinePushMessage(TIMMessage timMessage, int sysCode) {
        TIMMessageOfflinePushSettings setting = new TIMMessageOfflinePushSettings();
        // Example: for SYS_CODE_GIVE the description is the user name, one space, then the
        // chat_push_give_a_session text.
        setting.setDescr(mUserMe.getUsername() + " " + getPushMessageSysTemByCode(sysCode));
        // The user id goes into the push extension as bytes in the platform default charset, which
        // is what getBytes() with no argument uses.
        setting.setExt(mUserMe.getUserId().getBytes());

        timMessage.setOfflinePushSettings(setting);
        return timMessage;
    }

    private TIMMessage setOfflinePushMessage(TIMMessage timMessage, int sysCode, Boolean onOff) {
        // A null flag falls back to the two-argument overload, which never calls setEnabled. Only
        // an explicit true or false sets the enabled flag.
        if (onOff != null) {
            TIMMessageOfflinePushSettings setting = new TIMMessageOfflinePushSettings();
            setting.setEnabled(onOff);
            setting.setDescr(mUserMe.getUsername() + " " + getPushMessageSysTemByCode(sysCode));
            setting.setExt(mUserMe.getUserId().getBytes());

            timMessage.setOfflinePushSettings(setting);
        } else
            timMessage = setOfflinePushMessage(timMessage, sysCode);
        return timMessage;
    }

    public ChatMessageModel TIMMessageToChatMessage(TIMMessage message) {
        // A null model from TIMMessageManager is passed straight back, and
        // TIMMessagesToChatMessageModels drops such entries.
        ChatMessageModel messageModel = TIMMessageManager.getChatMessageModel(message);
        if (messageModel != null) {
            messageModel.setTime(TIMMessageManager.getSessionTime(message));
            messageModel.setOwnerId(TIMMessageManager.getSender(message));

            String ownerId = TIMMessageManager.getSender(message);
            // The system check comes first, so even the user's own system messages are tagged
            // SYSTEM rather than ME. Messages from anyone else keep whatever side the parsed model
            // already had.
            if (messageModel.isSystemMessage())
                messageModel.setMe(ChatMessageModel.ChatType.SYSTEM);
            else if (mUserMe != null && !ownerId.isEmpty() && ownerId.equals(mUserMe.getUserId()))
                messageModel.setMe(ChatMessageModel.ChatType.ME);

            // Timestamp and id come from the raw TIM message, not from the parsed text content.
            messageModel.timestamp = message.timestamp();
            messageModel.messageId = message.getMsgId();
        }
        return messageModel;
    }

    public List<ChatMessageModel> TIMMessagesToChatMessageModels(List<TIMMessage> messages) {
        List<ChatMessageModel> messageModels = new LinkedList<>();
        // Null or empty input gives an empty list rather than null, and null models are skipped,
        // so the output can be shorter than the input.
        if (messages != null && !messages.isEmpty()) {
            for (TIMMessage message : messages) {
                ChatMessageModel messageModel = TIMMessageToChatMessage(message);
                if (messageModel != null)
                    messageModels.add(messageModel);
            }
        }
        return messageModels;
    }

    public TIMMessage getAcceptSystemMessage(int duration) {
        ChatMessageModel messageModel = new ChatMessageModel();
        messageModel.setSysMessage(ChatValue.SYS_MESS + ChatValue.SYS_CODE_ACCEPT);
        messageModel.setDuration(duration);

        TIMMessage timMessage = TIMMessageManager.getTextMessage(messageModel);
        // Accept messages pass false explicitly, so they go out with offline push disabled. The
        // push lookup has no case for the accept code anyway.
        timMessage = setOfflinePushMessage(timMessage, ChatValue.SYS_CODE_ACCEPT, false);

        return timMessage;
    }

    public TIMMessage getAskAnotherDurationSystemMessage(InvitationOrAskSessionDialog.DurationItem value, String reason) {
        ChatMessageModel messageModel = new ChatMessageModel();
        messageModel.setSysMessage(ChatValue.SYS_MESS + ChatValue.SYS_CODE_ASK_ANOTHER_DURATION);
        // Duration is stored as the item's ordinal, the same index ChatBusiness reads back through
        // values(), so reordering DurationItem changes what stored numbers mean.
        messageModel.setDuration(InvitationOrAskSessionDialog.DurationItem.valueOf(value.toString()).ordinal());
        messageModel.setReason(reason);

        TIMMessage timMessage = TIMMessageManager.getTextMessage(messageModel);
        timMessage = setOfflinePushMessage(timMessage, ChatValue.SYS_CODE_ASK_ANOTHER_DURATION);

        return timMessage;
    }

    public TIMMessage getBlockSystemMessage() {
        // Blocking uses the free-limitation code 1001, which has no push-text case, so its push
        // description is only the user name and a space.
        return createSystemMessage(ChatValue.SYS_CODE_FREE_LIMITATION);
    }

    public TIMMessage getCancelSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_CANCEL);
    }

    public TIMMessage getDeclineSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_DECLINE);
    }

    /**
     * Returns the same list object, unfiltered.
     */
    public List<ChatMessageModel> getDisplayLitItem(List<ChatMessageModel> mList) {
        return mList;
    }

    public TIMMessage getEndSystemMessage(int vote, int price, int isSuccess) {
        // Arguments are reordered to fit createEndSystemMessage(sysCode, price, vote, isSuccess).
        return createEndSystemMessage(ChatValue.SYS_CODE_END, price, vote, isSuccess);
    }

    public TIMMessage getEndTypingSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_END_TYPING);
    }

    public TIMMessage getGiveSystemMessage(int duration, String price) {
        ChatMessageModel messageModel = new ChatMessageModel();
        messageModel.setSysMessage(ChatValue.SYS_MESS + ChatValue.SYS_CODE_GIVE);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric price, so callers
        // must pass a decimal integer string.
        messageModel.setPrice(Integer.valueOf(price));
        messageModel.setDuration(duration);

        TIMMessage timMessage = TIMMessageManager.getTextMessage(messageModel);
        timMessage = setOfflinePushMessage(timMessage, ChatValue.SYS_CODE_GIVE);
        return timMessage;
    }

    public TIMMessage getImageMessage(String filePath, String stylistId, ChatMessageModel.MessageType messageType) {
        ChatMessageModel messageModel = new ChatMessageModel();

        messageModel.setStylistId(stylistId);
        messageModel.setMessageType(messageType);

        File file = new File(filePath);
        // Dimensions are recorded only when the file exists; otherwise width and height keep the
        // model's defaults.
        if (file.exists()) {
            // BitmapFactory.decodeFile(...) is needed !!!, otherwise outHeight = 0
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap's
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            float outHeight = options.outHeight;
            int outWidth = options.outWidth;
            messageModel.setImageWidth(outWidth);
            messageModel.setImageHeight(outHeight);
        }

        // The model's stylist id, type and size travel as a text element, added after the image
        // element in the same message.
        TIMTextElem timTextElem = TIMMessageManager.getTIMTextElem(messageModel);

        TIMMessage timMessage = new TIMMessage();

        final TIMImageElem imageElem = new TIMImageElem();
        imageElem.setPath(filePath);
        imageElem.setLevel(1);

        timMessage.addElement(imageElem);
        timMessage.addElement(timTextElem);

        timMessage = setOfflinePushMessage(timMessage, ChatValue.SYS_CODE_SEND_IMAGE);

        return timMessage;
    }

    public TIMMessage getInvitationSystemMessage(Serializable dialogAction, Serializable serializableValue,
                                                  String price) {
        // Anything other than a DurationItem returns null, and instanceof already rejects null.
        // dialogAction must be a DialogAction: another type throws ClassCastException, and null
        // throws NullPointerException at the switch.
        if (serializableValue != null && serializableValue instanceof InvitationOrAskSessionDialog.DurationItem) {
            InvitationOrAskSessionDialog.DurationItem durationItem = (InvitationOrAskSessionDialog.DurationItem) serializableValue;
            InvitationOrAskSessionDialog.DialogAction action = (InvitationOrAskSessionDialog.DialogAction) dialogAction;

            int duration = InvitationOrAskSessionDialog.DurationItem.valueOf(durationItem.toString()).ordinal();
            TIMMessage timMessage = null;

            // Only GIVE and REQUEST build a message; any other action leaves timMessage null. The
            // price string must parse as an integer in both branches.
            switch (action) {
                case GIVE_1_TO_1_SESSION:
                    timMessage = getGiveSystemMessage(duration, price);
                    break;
                case REQUEST_1_TO_1_SESSION:
                    timMessage = getRequestSystemMessage(duration, price);
                    break;
            }

            return timMessage;
        }
        return null;
    }

    public TIMMessage getRequestSystemMessage(int duration, String price) {
        ChatMessageModel messageModel = new ChatMessageModel();
        messageModel.setSysMessage(ChatValue.SYS_MESS + ChatValue.SYS_CODE_REQUEST);
        messageModel.setPrice(Integer.valueOf(price));
        messageModel.setDuration(duration);

        TIMMessage timMessage = TIMMessageManager.getTextMessage(messageModel);
        timMessage = setOfflinePushMessage(timMessage, ChatValue.SYS_CODE_REQUEST);

        return timMessage;
    }

    public TIMMessage getServerSessionClosedSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_SERVER_SESSION_CLOSED);
    }

    public TIMMessage getServerSessionPendingSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_SERVER_SESSION_PENDING);
    }

    public TIMMessage getServerSessionRunningSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_SEVER_SESSION_RUNNING);
    }

    public TIMMessage getStartSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_START);
    }

    public TIMMessage getStartTypingSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_START_TYPING);
    }

    public List<ChatMessageModel> getSystemLitItem(List<ChatMessageModel> mList) {
        // Builds a new list holding only the system messages, in input order. Null or empty input
        // gives an empty list.
        List<ChatMessageModel> listSys = new LinkedList<>();
        if (mList != null && !mList.isEmpty()) {
            for (ChatMessageModel messageModel : mList) {
                if (messageModel.isSystemMessage())
                    listSys.add(messageModel);
            }
        }
        return listSys;
    }

    public String getThreadId(String broadcastId) {
        String threadId = "";
        // Without a current user the method returns the empty string it started with.
        if (mUserMe != null) {
            // Putting the larger id first makes both participants derive the same key. With ids
            // "a" and "b", user "a" compares below "b" and gets "ba", and user "b" compares above
            // "a" and also gets "ba".
            if (mUserMe.getUserId().compareTo(broadcastId) < 0)
                threadId = broadcastId + mUserMe.getUserId();
            else
                threadId = mUserMe.getUserId() + broadcastId;
        }
        return threadId;
    }

    public TIMMessage getUnBlockSystemMessage() {
        return createSystemMessage(ChatValue.SYS_CODE_FREE_CHAT);
    }
}
