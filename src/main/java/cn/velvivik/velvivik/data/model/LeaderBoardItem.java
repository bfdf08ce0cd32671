/*
 * One leaderboard row: a User with its ScoreInfo, passed through a Parcel as two nested
 * Parcelables. writeToParcel writes user and then scoreInfo, and the Parcel constructor reads them
 * back in that order with each class's loader. Two items are equal when both their users and their
 * score infos are equal. hashCode combines the same two hashes, so equal items hash alike.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderBoardItem implements Parcelable {

    private User user;
    private ScoreInfo scoreInfo;

    protected LeaderBoardItem(Parcel in) {
        user = in.readParcelable(User.class.getClassLoader());
        scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
    }

    public static final Creator<LeaderBoardItem> CREATOR = new Creator<LeaderBoardItem>() {
        @Override
        public LeaderBoardItem createFromParcel(Parcel in) {
            return new LeaderBoardItem(in);
        }

        @Override
        public LeaderBoardItem[] newArray(int size) {
            return new LeaderBoardItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeParcelable(scoreInfo, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LeaderBoardItem that = (LeaderBoardItem) o;

        return user.equals(that.user) && scoreInfo.equals(that.scoreInfo);

    }

    @Override
    public int hashCode() {
        // With a user hash u and a score hash s the result is 31*u + s.
        int result = user.hashCode();
        result = 31 * result + scoreInfo.hashCode();
        return result;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public User getUser() {
        return user;
    }
}
