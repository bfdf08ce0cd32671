/*
 * Pairs two Level values, one for looks and one for advice, and carries them through a Parcel.
 * Each Level is written as a nested Parcelable and read back with Level's class loader.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BadgeInfo implements Parcelable {

    private Level lookLevel;
    private Level adviceLevel;

    /**
     * Order must match writeToParcel: lookLevel first, then adviceLevel, or the two levels would
     * come back swapped.
     */
    protected BadgeInfo(Parcel in) {
        lookLevel = in.readParcelable(Level.class.getClassLoader());
        adviceLevel = in.readParcelable(Level.class.getClassLoader());
    }

    public BadgeInfo(Level lookLevel, Level adviceLevel) {
        this.lookLevel = lookLevel;
        this.adviceLevel = adviceLevel;
    }

    public static final Creator<BadgeInfo> CREATOR = new Creator<BadgeInfo>() {
        @Override
        public BadgeInfo createFromParcel(Parcel in) {
            return new BadgeInfo(in);
        }

        @Override
        public BadgeInfo[] newArray(int size) {
            return new BadgeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lookLevel, flags);
        dest.writeParcelable(adviceLevel, flags);
    }

    public Level getAdviceLevel() {
        return adviceLevel;
    }

    public Level getLookLevel() {
        return lookLevel;
    }
}
