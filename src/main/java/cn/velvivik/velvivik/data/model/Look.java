/*
 * Represents a posted look with its media, rating, total rating, author, advice count, immediate
 * votes and mentioned users. It travels between components as a Parcelable. The Parcel constructor
 * and writeToParcel handle its eleven fields in the same order. Media travel as a typed list
 * through LookMedia.CREATOR, while mentions use the untyped list calls. Identity rests on lookId
 * alone, so changing the rating or counts leaves an instance equal to its earlier state.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Look implements Parcelable {

    private String lookId;
    private String userId;
    private String title;
    private int totalRating;
    private Rating rating;
    private List<LookMedia> lookMedias;
    private int adviceCount;
    private User user;
    private ImmediateAdvice immediateAdvice;
    private String createdAt;

    private List<User> mentions;


    /**
     * Leaves every field null or zero.
     */
    public Look() {
    }

    /**
     * Sets only the ids and media; title, ratings, counts, user, votes and mentions stay unset.
     */
    public Look(String lookId, String userId, List<LookMedia> lookMedias) {
        this.lookId = lookId;
        this.userId = userId;
        this.lookMedias = lookMedias;
    }

    /**
     * Reads back in writeToParcel's order; moving any line here without its matching write shifts
     * every later field.
     */
    protected Look(Parcel in) {
        lookId = in.readString();
        userId = in.readString();
        title = in.readString();
        totalRating = in.readInt();
        rating = in.readParcelable(Rating.class.getClassLoader());
        // Must use LookMedia.CREATOR to match writeTypedList, since no class names are stored for
        // the elements.
        lookMedias = in.createTypedArrayList(LookMedia.CREATOR);
        adviceCount = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        immediateAdvice = in.readParcelable(ImmediateAdvice.class.getClassLoader());
        createdAt = in.readString();
        // Rebuilds the list written by writeList, using User's class loader for each element.
        mentions = in.readArrayList(User.class.getClassLoader());
    }


    public static final Creator<Look> CREATOR = new Creator<Look>() {
        @Override
        public Look createFromParcel(Parcel in) {
            return new Look(in);
        }

        @Override
        public Look[] newArray(int size) {
            return new Look[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lookId);
        dest.writeString(userId);
        dest.writeString(title);
        dest.writeInt(totalRating);
        dest.writeParcelable(rating, flags);
        dest.writeTypedList(lookMedias);
        dest.writeInt(adviceCount);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(immediateAdvice, flags);
        dest.writeString(createdAt);
        dest.writeList(mentions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Look look = (Look) o;

        // Only lookId decides equality, matching hashCode below.
        return lookId.equals(look.lookId);

    }

    @Override
    public int hashCode() {
        return lookId.hashCode();
    }

    public ImmediateAdvice getImmediateAdvice() {
        return immediateAdvice;
    }

    public void setImmediateAdvice(ImmediateAdvice immediateAdvice) {
        this.immediateAdvice = immediateAdvice;
    }

    public int getAdviceCount() {
        return adviceCount;
    }

    public void setAdviceCount(int adviceCount) {
        this.adviceCount = adviceCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLookId() {
        return lookId;
    }

    public void setLookId(String lookId) {
        this.lookId = lookId;
    }

    public List<User> getMentions() {
        return mentions;
    }

    public void setMentions(List<User> mentions) {
        this.mentions = mentions;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    /**
     * Replaces the stored rating and moves totalRating by the difference in stars. With
     * totalRating 10, an old rating of 3 stars and a new one of 5, the total drops to 7 and then
     * rises to 12. With no old rating, only the new stars are added. The new rating must be
     * non-null because its stars are read.
     */
    public void setRatingWithTotalRating(Rating rating) {

        if(this.rating != null) {
            totalRating -= this.rating.getStars();
        }

        setRating(rating);
        setTotalRating(totalRating + rating.getStars());

    }

    public int getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    public User getUser() {
        return user;
    }

    public List<LookMedia> getLookMedias() {
        return lookMedias;
    }


    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }
}
