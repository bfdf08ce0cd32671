/*
 * Value object for one rating: the rater id, the look id and the star count, all stored as
 * strings. It is carried between components as a Parcel and compared by value on all three fields.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rating implements Parcelable {
    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
    
    private String raterId;
    private String lookId;
    private String stars;
    
    public Rating(String raterId, String lookId, String stars) {
        this.raterId = raterId;
        this.lookId = lookId;
        this.stars = stars;
    }
    
    protected Rating(Parcel in) {
        raterId = in.readString();
        lookId = in.readString();
        stars = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Rating rating = (Rating) o;

        // equals and hashCode dereference every field, so raterId, lookId and stars must all be
        // non-null.
        if (!raterId.equals(rating.raterId)) return false;
        if (!lookId.equals(rating.lookId)) return false;
        return stars.equals(rating.stars);

    }

    @Override
    public int hashCode() {
        int result = raterId.hashCode();
        result = 31 * result + lookId.hashCode();
        result = 31 * result + stars.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getLookId() {
        return lookId;
    }
    
    public String getRaterId() {
        return raterId;
    }
    
    /**
     * Parses the stored text on each call, so "4" gives 4; non-numeric or null text makes
     * Integer.valueOf throw.
     */
    public int getStars() {
        return Integer.valueOf(stars);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order raterId, lookId, stars must match the Parcel constructor's read order.
        dest.writeString(raterId);
        dest.writeString(lookId);
        dest.writeString(stars);
    }
}
