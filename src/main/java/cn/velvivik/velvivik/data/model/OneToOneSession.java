/*
 * Base record of display strings for a one-to-one chat list entry: friend id, avatar, status, last
 * sender, unread count, time, last chat text and stylist level. Each value is stored and returned
 * unchanged. A subclass such as NomalOneToOneSession overrides some getters to compute the value
 * instead, and for those getters the matching setters here no longer change what is returned.
 */
package cn.velvivik.velvivik.data.model;

import java.io.Serializable;

public class OneToOneSession implements Serializable {
    //friend id
    private String friendId;
    private String sessionAvatar;
    private String sessionStatus;
    private String sessionSender;
    /**
     * The unread count is held as a string, the same form NomalOneToOneSession produces with
     * String.valueOf.
     */
    private String sesstionChatCount;
    private String sessionTime;
    private String lastestChat;
    //stylist level
    private String stylistLevel;
    /**
     * Public field with no accessor, read and written directly; it defaults to false.
     */
    public boolean isGoingSession;

    public String getFriendId() {
        return friendId;
    }

    public String getLastestChat() {
        return lastestChat;
    }

    public String getSessionAvatar() {
        return sessionAvatar;
    }

    public String getSessionSender() {
        return sessionSender;
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    public String getSessionTime() {
        return sessionTime;
    }

    public String getSesstionChatCount() {
        return sesstionChatCount;
    }

    public String getStylistLevel() {
        return stylistLevel;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setLastestChat(String lastestChat) {
        this.lastestChat = lastestChat;
    }

    public void setSessionAvatar(String sessionAvatar) {
        this.sessionAvatar = sessionAvatar;
    }

    public void setSessionSender(String sessionSender) {
        this.sessionSender = sessionSender;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }

    public void setSesstionChatCount(String sesstionChatCount) {
        this.sesstionChatCount = sesstionChatCount;
    }

    public void setStylistLevel(String stylistLevel) {
        this.stylistLevel = stylistLevel;
    }
}
