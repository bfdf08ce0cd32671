/*
 * Describes one level band and carries it through a Parcel: its key, the key of the next level,
 * and an int range from..to. The Parcel constructor reads levelKey, nextLevelKey, from and to in
 * the same order that writeToParcel writes them. equals compares all four fields and hashCode
 * mixes the same four, so equal levels hash alike.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Level implements Parcelable {

    private String levelKey;
    private String nextLevelKey;
    private int from;
    private int to;

    /**
     * Order here must mirror writeToParcel exactly: the two strings first, then from and to.
     */
    protected Level(Parcel in) {
        levelKey = in.readString();
        nextLevelKey = in.readString();
        from = in.readInt();
        to = in.readInt();
    }

    public Level(String levelKey, String nextLevelKey, int from, int to) {
        this.levelKey = levelKey;
        this.nextLevelKey = nextLevelKey;
        this.from = from;
        this.to = to;
    }

    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Level level = (Level) o;

        // Range ints are compared first, so a range mismatch returns before either string
        // comparison.
        return from == level.from && to == level.to
                && levelKey.equals(level.levelKey) && nextLevelKey.equals(level.nextLevelKey);

    }

    @Override
    public int hashCode() {
        // Folds each field in with 31. For keys hashing to a and b, from 0 and to 100, the result
        // is 31*(31*(31*a + b) + 0) + 100, and int overflow wraps silently.
        int result = levelKey.hashCode();
        result = 31 * result + nextLevelKey.hashCode();
        result = 31 * result + from;
        result = 31 * result + to;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(levelKey);
        dest.writeString(nextLevelKey);
        dest.writeInt(from);
        dest.writeInt(to);
    }

    public int getFrom() {
        return from;
    }

    public String getLevelKey() {
        return levelKey;
    }

    public String getNextLevelKey() {
        return nextLevelKey;
    }

    public int getTo() {
        return to;
    }
}
