/*
 * Holds one notification entry: its id, a type string, a creation time, and the related user,
 * look, challenge and advice id. Each field is set and read on its own, with no checks or derived
 * values, so any of them may be null depending on which setters ran.
 */
package cn.velvivik.velvivik.data.model;

public class Notification {
  
    private String adviceId;
    private Challenge challenge;
    private String createdAt;
    private Look look;
    private String notificationId;
    /**
     * Kept as a raw string; this class does not restrict it to any set of values.
     */
    private String type;
    private User user;
    
    public String getAdviceId() {
        return adviceId;
    }
    
    public Challenge getChallenge() {
        return challenge;
    }
    
    public String getCreatedAt() {
        return createdAt;
    }
    
    public Look getLook() {
        return look;
    }
    
    public String getNotificationId() {
        return notificationId;
    }
    
    public String getType() {
        return type;
    }
    
    public User getUser() {
        return user;
    }
    
    public void setAdviceId(String adviceId) {
        this.adviceId = adviceId;
    }
    
    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }
    
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    
    public void setLook(Look look) {
        this.look = look;
    }
    
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setUser(User user) {
        this.user = user;
    }
}
