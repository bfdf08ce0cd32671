/*
 * Holds one chat message as a serializable value whose annotated fields map to Gson JSON keys,
 * some under other names such as msg and userAction. Tencent IM image and message objects are kept
 * alongside. The message kind is stored as a raw int that getMessageType maps back to an enum.
 * System messages are recognised from the userAction text by its SYS_CODE_ marker, and
 * getSystemCode reads the number after it.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.io.Serializable;

public class ChatMessageModel implements Serializable {

    public enum ChatType {
        ME, FRIEND,
        SYSTEM
    }

    public enum MessageType {
        /**
         * Each constant carries the int that is stored in, and read back from, the messageType
         * field.
         */
        IN_SESSION(0), IN_FREE_CHAT(1), IN_FREE_COUNT(2), NONE(3);

        int value;

        MessageType(int value) {
            this.value = value;
        }

        /**
         * Searches the constants one by one; any int without a match, such as 7 or -1, yields NONE
         * rather than an exception.
         */
        public static MessageType fromValue(int value) {
            for (MessageType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    /**
     * Stays FRIEND until setMe changes it.
     */
    ChatType isMe = ChatType.FRIEND;

    public String messageId;

    String ownerId;
    @SerializedName("msg")
    String chatMessage;
    /**
     * Holds the raw code, so an unknown value still deserializes and reads back as NONE through
     * getMessageType.
     */
    @SerializedName("messageType") int messageType;

    String time;
    public long timestamp;

    TIMImageElem chatImageContent;
    @Nullable
    public TIMMessage timMessage;

    @SerializedName("userAction")
    String sysMessage;

    @SerializedName("price")
    int price;
    @SerializedName("userId")
    String userId;
    @SerializedName("reason")
    String reason;
    @SerializedName("isSuccess")
    int isSuccess;
    @SerializedName("stylistId")
    String stylistId;
    @SerializedName("vote")
    int vote;

    // media
    @SerializedName("duration") int duration;
    @SerializedName("imageHeight") float imageHeight;
    @SerializedName("imageWidth") float imageWidth;

    private Boolean isInSession;

    public ChatMessageModel(String str) {
        this.chatMessage = str;
    }

    public ChatMessageModel() {}

    /**
     * Never returns null: a missing message reads as the empty string.
     */
    public String getChatMessage() {
        return chatMessage == null? "" : chatMessage;
    }

    public ChatType getChatType() {
        return this.isMe;
    }

    public void setChatMessage(String str) {
        this.chatMessage = str;
    }

    public void setMe(ChatType type) {
        this.isMe = type;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setChatImageContent(TIMImageElem element) {
        this.chatImageContent = element;
    }

    public TIMImageElem getChatImageContent() {
        return chatImageContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public MessageType getMessageType() {
        return MessageType.fromValue(messageType);
    }

    /**
     * A null argument throws a NullPointerException when its value is read.
     */
    public void setMessageType(MessageType messageType) {
        this.messageType = messageType.value;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(String sysMessage) {
        this.sysMessage = sysMessage;
    }

    /**
     * True only when the userAction text is non-empty and starts with SYS_CODE_: "SYS_CODE_12"
     * counts, "x SYS_CODE_12" does not. The boxed result is never null.
     */
    public Boolean isSystemMessage() {
        String sysMessage = getSysMessage();
        if (!TextUtils.isEmpty(sysMessage) &&  sysMessage.startsWith("SYS_CODE_")) {
            return true;
        }

        return false;
    }

    /**
     * Splits on SYS_CODE_ and parses the second piece, so "SYS_CODE_12" gives 12 and "SYS_CODE_ab"
     * gives -1. Text that is null, empty or lacks the marker also gives -1. Unlike
     * isSystemMessage, the marker need not start the text: "xSYS_CODE_5" gives 5. When the marker
     * repeats, only the piece after the first one is read, so "SYS_CODE_3SYS_CODE_4" gives 3.
     */
    public int getSystemCode() {
        String sysMessage = getSysMessage();
        if (!TextUtils.isEmpty(sysMessage)) {
            String[] arr = sysMessage.split("SYS_CODE_");
            if (arr != null && arr.length >= 2) {
                try {
                    return Integer.valueOf(arr[1]);
                } catch (Exception e) {

                }
            }
        }
        return -1;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStylistId() {
        return stylistId;
    }

    public void setStylistId(String stylistId) {
        this.stylistId = stylistId;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
