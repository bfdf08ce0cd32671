/*
 * Snapshot of a one-to-one session's state. It holds the ids of both users, the session and the
 * thread, plus credits, message count, duration, remaining time, stylist level, an optional
 * review, and the created and started times. Every field is final and set only by a constructor.
 * The object crosses components as a Parcel, and isInSession decides from the status and the start
 * time whether the session counts as active.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SessionOneOnOneStatus implements Parcelable {
    public static final Creator<SessionOneOnOneStatus> CREATOR = new Creator<SessionOneOnOneStatus>() {
        @Override
        public SessionOneOnOneStatus createFromParcel(Parcel in) {
            return new SessionOneOnOneStatus(in);
        }

        @Override
        public SessionOneOnOneStatus[] newArray(int size) {
            return new SessionOneOnOneStatus[size];
        }
    };

    /**
     * Status strings compared against status; isInSession uses only NEW and PROCESSED, and treats
     * the two CLOSED values like any other non-matching status.
     */
    public static final String STATUS_FAIL = "CLOSED_FAIL";
    public static final String STATUS_NEW = "NEW";
    public static final String STATUS_PROCESSED = "PROCESSED";
    public static final String STATUS_SUCCESS = "CLOSED_SUCCESS";
    
    private final String createdAt;
    private final int credits;
    private final int numberOfMessages;
    private final String requestedUserId;
    private final String requestingUserId;
    private final String sessionId;
    private final String status;
    private final String threadId;
    private final long duration;
    private final int stylistLevel;
    private final long remainingTime;
    /**
     * A boxed Integer so it can be null; for that reason it is written and read with writeValue
     * and readValue rather than writeInt and readInt.
     */
    private final Integer review;
    private final String startedAt;

    /**
     * The argument order differs from the field order: startedAt comes first here but last in the
     * Parcel.
     */
    public SessionOneOnOneStatus(String startedAt, String createdAt, int credits, int numberOfMessages, String requestedUserId, String requestingUserId, String sessionId, String status, String threadId, long duration, int stylistLevel, long remainingTime,Integer review) {
        this.createdAt = createdAt;
        this.credits = credits;
        this.numberOfMessages = numberOfMessages;
        this.requestedUserId = requestedUserId;
        this.requestingUserId = requestingUserId;
        this.sessionId = sessionId;
        this.status = status;
        this.threadId = threadId;
        this.duration = duration;
        this.stylistLevel = stylistLevel;
        this.remainingTime = remainingTime;
        this.review = review;
        this.startedAt = startedAt;
    }

    /**
     * Must read in exactly the order writeToParcel writes; any reorder shifts every later field.
     * Review is read as a nullable Integer.
     */
    protected SessionOneOnOneStatus(Parcel in) {
        createdAt = in.readString();
        credits = in.readInt();
        numberOfMessages = in.readInt();
        requestedUserId = in.readString();
        requestingUserId = in.readString();
        sessionId = in.readString();
        status = in.readString();
        threadId = in.readString();
        duration = in.readLong();
        stylistLevel = in.readInt();
        remainingTime = in.readLong();
        review = (Integer) in.readValue(Integer.class.getClassLoader());
        startedAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCredits() {
        return credits;
    }

    public long getDuration() {
        return duration;
    }

    public int getNumberOfMessages() {
        return numberOfMessages;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getRequestedUserId() {
        return requestedUserId;
    }

    public String getRequestingUserId() {
        return requestingUserId;
    }

    public Integer getReview() {
        return review;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getStatus() {
        return status;
    }

    public int getStylistLevel() {
        return stylistLevel;
    }

    public String getThreadId() {
        return threadId;
    }


    /**
     * PROCESSED gives true whatever startedAt holds. NEW gives true only when startedAt is
     * non-empty, so NEW with null or "" gives false. CLOSED_SUCCESS, CLOSED_FAIL and a null status
     * give false. The result is boxed but never null.
     */
    public Boolean isInSession(){
        Boolean result = false;
        if(STATUS_PROCESSED.equals(getStatus())){
            result = true;
        }else if(STATUS_NEW.equals(getStatus())&& !TextUtils.isEmpty(getStartedAt())){
            result = true;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdAt);
        dest.writeInt(credits);
        dest.writeInt(numberOfMessages);
        dest.writeString(requestedUserId);
        dest.writeString(requestingUserId);
        dest.writeString(sessionId);
        dest.writeString(status);
        dest.writeString(threadId);
        dest.writeLong(duration);
        dest.writeInt(stylistLevel);
        dest.writeLong(remainingTime);
        // writeValue stores a type tag with the value, so a null review survives the round trip
        // through readValue.
        dest.writeValue(review);
        dest.writeString(startedAt);
    }
}
