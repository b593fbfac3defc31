/*
 * Describes the banner state and its messages, and makes them Parcelable by writing the status
 * followed by three strings in a fixed order.
 */
package com.zaldeto.zaldeto.model.network.contract

import android.os.Parcel
import android.os.Parcelable

class StatusInformation(
        val status: Status,
        val failedMessage: String,
        val warningMessage: String,
        val bannerBtn: String
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name, e.g. "PARTIAL", not its JSON name "Partial".
        parcel.writeString(this.status.name)
        parcel.writeString(this.failedMessage)
        parcel.writeString(this.warningMessage)
        parcel.writeString(this.bannerBtn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusInformation> = object : Parcelable.Creator<StatusInformation> {
            // valueOf turns the stored name back into a constant; a name that is not a constant
            // throws IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): StatusInformation = StatusInformation(
                    Status.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<StatusInformation?> = arrayOfNulls(size)
        }
    }

}
