/*
 * Holds one piece of advice on a look: its ids, adviser, text, like state and mentioned users. It
 * travels between Android components as a Parcelable, and CREATOR rebuilds an instance through the
 * Parcel constructor. That constructor and writeToParcel must handle the same nine fields in the
 * same order. equals and hashCode use the two ids, lookId, likeCount and liked, but not text,
 * adviser or mentions. setLiked and setLikeCount change fields that hashCode reads, so an instance
 * changed after being put in a hash-based collection no longer hashes the same.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import java.util.List;

public class Advice implements Parcelable {

    private String adviceId,adviserId;
    private String text,lookId,createdAt;
    /**
     * Full adviser user, carried as a nested Parcelable beside adviserId.
     */
    private User adviser;

    private int likeCount;
    private boolean liked;
    private List<User> mentions;

    @VisibleForTesting
    public Advice() {
    }

    @VisibleForTesting
    public Advice(String adviceId, String adviserId, String lookId, User adviser) {
        this.adviceId = adviceId;
        this.adviserId = adviserId;
        this.lookId = lookId;
        this.adviser = adviser;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value.
     */
    protected Advice(Parcel in) {
        adviceId = in.readString();
        adviserId = in.readString();
        adviser = in.readParcelable(User.class.getClassLoader());
        lookId = in.readString();
        text = in.readString();
        createdAt = in.readString();
        likeCount = in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        liked = in.readByte() != 0;
        // Rebuilds the list that writeList wrote, using User's class loader to recreate each
        // element.
        mentions = in.readArrayList(User.class.getClassLoader());
    }

    public static final Creator<Advice> CREATOR = new Creator<Advice>() {
        @Override
        public Advice createFromParcel(Parcel in) {
            return new Advice(in);
        }

        @Override
        public Advice[] newArray(int size) {
            return new Advice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adviceId);
        dest.writeString(adviserId);
        dest.writeParcelable(adviser, flags);
        dest.writeString(lookId);
        dest.writeString(text);
        dest.writeString(createdAt);
        dest.writeInt(likeCount);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeList(mentions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Advice advice = (Advice) o;

        // Ints are compared first, so a likeCount or liked mismatch returns before any string
        // comparison. lookId must be non-empty on this side, so an instance with a null or empty
        // lookId is equal only to itself, through the identity check above.
        return likeCount == advice.likeCount && liked == advice.liked
                && adviceId.equals(advice.adviceId) && adviserId.equals(advice.adviserId)
                && !TextUtils.isEmpty(lookId) && lookId.equals(advice.lookId);

    }

    @Override
    public int hashCode() {
        int result;
        result = adviceId.hashCode();
        result = 31 * result + adviserId.hashCode();
        result = 31 * result + lookId.hashCode();
        result = 31 * result + likeCount;
        result = 31 * result + (liked ? 1 : 0);
        return result;
    }

    public String getAdviceId() {
        return adviceId;
    }

    public User getAdviser() {
        return adviser;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public List<User> getMentions() {
        return mentions;
    }

    public void setMentions(List<User> mentions) {
        this.mentions = mentions;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getText() {
        return text;
    }
}
