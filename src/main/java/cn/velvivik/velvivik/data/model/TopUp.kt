/*
 * A Parcelable top-up item. writeToParcel writes the nullable id, price and credits, and the
 * parcel constructor reads them back in that same order. CREATOR rebuilds instances from a parcel.
 */
package cn.velvivik.velvivik.data.model

import android.os.Parcel
import android.os.Parcelable

class TopUp() : Parcelable {

    constructor(parcel: Parcel) : this() {
        itemId = parcel.readString()
        // The safe cast turns a null or mismatched value into null instead of throwing.
        price = parcel.readValue(Float::class.java.classLoader) as? Float
        credits = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    var itemId: String? = null

    var price: Float? = null

    var credits: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(itemId)
        // Written with writeValue so the parcel constructor's readValue can read them back, nulls included
        dest?.writeValue(price)
        dest?.writeValue(credits)
    }

    companion object CREATOR : Parcelable.Creator<TopUp> {
        override fun createFromParcel(parcel: Parcel): TopUp {
            return TopUp(parcel)
        }

        override fun newArray(size: Int): Array<TopUp?> {
            return arrayOfNulls(size)
        }
    }
}
