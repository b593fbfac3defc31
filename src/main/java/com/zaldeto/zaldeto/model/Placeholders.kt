/*
 * Holds three strings and implements Parcelable by hand, writing them to the parcel and reading
 * them back in constructor order.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

data class Placeholders(val cpr: String,
                        val accountNumber: String,
                        val registrationNumber: String): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cpr)
        out.writeString(accountNumber)
        out.writeString(registrationNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Placeholders> {
        /**
         * Each !! expects a non-null string. writeToParcel always supplies one because all three
         * fields are non-null. Reading in a different order would silently swap the fields.
         */
        override fun createFromParcel(parcel: Parcel) = Placeholders(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!)

        override fun newArray(size: Int): Array<Placeholders?> = arrayOfNulls(size)
    }
}
