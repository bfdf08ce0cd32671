/*
 * Holds a score and an optional rank, with value equality over both.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreInfo implements Parcelable {
    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel in) {
            return new ScoreInfo(in);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };
    
    /**
     * Nullable, and set by neither the Parcel constructor nor writeToParcel, so an instance
     * rebuilt from a Parcel always has a null rank.
     */
    private Integer rank;
    private int score;
    
    protected ScoreInfo(Parcel in) {
        score = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScoreInfo scoreInfo = (ScoreInfo) o;

        if (score != scoreInfo.score) return false;
        // Null-safe comparison of the ranks: two null ranks count as equal.
        return rank != null ? rank.equals(scoreInfo.rank) : scoreInfo.rank == null;

    }

    @Override
    public int hashCode() {
        int result = score;
        // A null rank contributes 0 to the hash.
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public Integer getRank() {
        return rank;
    }
    
    public int getScore() {
        return score;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
    }
}
