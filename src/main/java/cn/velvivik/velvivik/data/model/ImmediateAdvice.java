/*
 * Holds two user lists, positive voters and negative voters, and moves them through a Parcel as
 * typed lists. writeTypedList stores each User through its own writeToParcel without a class name.
 * The Parcel constructor must therefore rebuild them with User.CREATOR in the same order: positive
 * first, then negative. The setters replace a whole list rather than editing it.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImmediateAdvice implements Parcelable {

    private List<User> positiveVoters;
    private List<User> negativeVoters;

    protected ImmediateAdvice(Parcel in) {
        // createTypedArrayList builds a new ArrayList, and a null list written by writeTypedList
        // reads back as null.
        positiveVoters = in.createTypedArrayList(User.CREATOR);
        negativeVoters = in.createTypedArrayList(User.CREATOR);
    }

    public static final Creator<ImmediateAdvice> CREATOR = new Creator<ImmediateAdvice>() {
        @Override
        public ImmediateAdvice createFromParcel(Parcel in) {
            return new ImmediateAdvice(in);
        }

        @Override
        public ImmediateAdvice[] newArray(int size) {
            return new ImmediateAdvice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(positiveVoters);
        dest.writeTypedList(negativeVoters);
    }

    public ImmediateAdvice(List<User> positiveVoters, List<User> negativeVoters) {
        this.positiveVoters = positiveVoters;
        this.negativeVoters = negativeVoters;
    }

    public List<User> getNegativeVoters() {
        return negativeVoters;
    }

    public List<User> getPositiveVoters() {
        return positiveVoters;
    }

    public void setNegativeVoters(List<User> negativeVoters) {
        this.negativeVoters = negativeVoters;
    }

    public void setPositiveVoters(List<User> positiveVoters) {
        this.positiveVoters = positiveVoters;
    }
}
