/*
 * Carries a country across an Intent by writing its three fields into a Parcel and rebuilding it
 * through CREATOR. writeToParcel and the Parcel constructor must use the same order: string, int,
 * string. A changed order would read values into the wrong fields.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country the phone number can belong to: its region code (e.g. "CN"), its calling code (e.g.
 * 86) and its display name. CountryPickerActivity returns one under CHOSEN_COUNTRY.
 */
public class Country implements Parcelable {
    /**
     * Android looks up this static field by name to turn Parcel data back into Country objects and
     * arrays.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    private final String nameCode;
    private final int phoneCode;
    private final String name;

    public Country(String nameCode, int phoneCode, String name) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected Country(Parcel in) {
        nameCode = in.readString();
        phoneCode = in.readInt();
        name = in.readString();
    }

    public String getNameCode() {
        return nameCode;
    }

    public int getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameCode);
        dest.writeInt(phoneCode);
        dest.writeString(name);
    }
}
