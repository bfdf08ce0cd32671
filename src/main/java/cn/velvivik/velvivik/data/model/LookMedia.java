/*
 * One media entry of a look, a title and a URL, that travels through a Parcel as two strings in
 * title-then-url order. The private Parcel constructor is reached only through CREATOR. Equality
 * and hashing use both fields, and title may be null.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class LookMedia implements Parcelable {
    private String title;
    private String url;

    private LookMedia(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<LookMedia> CREATOR = new Creator<LookMedia>() {
        @Override
        public LookMedia createFromParcel(Parcel in) {
            return new LookMedia(in);
        }

        @Override
        public LookMedia[] newArray(int size) {
            return new LookMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    public LookMedia(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LookMedia lookMedia = (LookMedia) o;

        // Titles match when both are null or both are equal strings; only then is the url
        // compared.
        if (title != null ? !title.equals(lookMedia.title) : lookMedia.title != null)
            return false;
        return url.equals(lookMedia.url);

    }

    @Override
    public int hashCode() {
        // A null title contributes 0, so for a url hash u the result is 31*0 + u = u.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + url.hashCode();
        return result;
    }
}
