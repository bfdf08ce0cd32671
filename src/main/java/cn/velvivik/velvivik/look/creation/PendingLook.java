/*
 * A look waiting for upload: its title, local image path, user id and immediate-advice choice,
 * plus a cancel flag that the upload service sets. It travels between components as a Parcelable.
 * equals and hashCode cover all five fields, so the service finds a look in its list by value.
 */
package cn.velvivik.velvivik.look.creation;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingLook implements Parcelable {

    private final String title;
    private final String imagePath;
    private final String userId;
    private final boolean immediateAdvice;
    /**
     * This is the only field that changes after construction, through the package-private
     * cancel().
     */
    private boolean cancel;

    /**
     * Must read in the same order writeToParcel writes: three strings, then immediateAdvice and
     * cancel as bytes, where nonzero means true.
     */
    protected PendingLook(Parcel in) {
        this.title = in.readString();
        this.imagePath = in.readString();
        this.userId = in.readString();
        this.immediateAdvice = in.readByte() != 0;
        this.cancel = in.readByte() != 0;
    }

    public PendingLook(String title, String imagePath, String userId, boolean immediateAdvice) {
        this.title = title;
        this.imagePath = imagePath;
        this.userId = userId;
        this.immediateAdvice = immediateAdvice;
        this.cancel = false;
    }

    void cancel() {
        cancel = true;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingLook that = (PendingLook) o;

        if (immediateAdvice != that.immediateAdvice) return false;
        // Because cancel counts, a look stops equalling an uncancelled copy once cancel() is
        // called on it.
        if (cancel != that.cancel) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (imagePath != null ? !imagePath.equals(that.imagePath) : that.imagePath != null)
            return false;
        return userId.equals(that.userId);

    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() { return title; }

    public String getUserId() { return userId; }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + fieldHash, and a null title or imagePath
        // contributes 0; with both flags false, the last two steps only multiply by 31.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
        result = 31 * result + userId.hashCode();
        result = 31 * result + (immediateAdvice ? 1 : 0);
        result = 31 * result + (cancel ? 1 : 0);
        return result;
    }

    boolean isCancel() {
        return cancel;
    }

    public boolean isImmediateAdvice() { return immediateAdvice; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.imagePath);
        dest.writeString(this.userId);
        dest.writeByte((byte) (this.immediateAdvice ? 1 : 0));
        dest.writeByte((byte) (this.cancel ? 1 : 0));
    }

    public static final Parcelable.Creator<PendingLook> CREATOR = new Parcelable.Creator<PendingLook>() {
        @Override
        public PendingLook createFromParcel(Parcel source) {
            return new PendingLook(source);
        }

        @Override
        public PendingLook[] newArray(int size) {
            return new PendingLook[size];
        }
    };
}
