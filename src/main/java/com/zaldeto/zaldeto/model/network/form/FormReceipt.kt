/*
 * Holds a form's title, body and back-button text plus a list of integers, filled from JSON by
 * Gson under either back-button key, and written to a Parcel and rebuilt through CREATOR.
 */
package com.zaldeto.zaldeto.model.network.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormReceipt (
    val title: String,
    val body: String,
    // the already-submitted pages name it btnBack, as FormAlreadySubmittedPage does
    @SerializedName(value = "backBtn", alternate = ["btnBack"])
    val backBtn: String,
    val matchingFieldsRule: List<Int>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(backBtn)
        // The count goes before the elements so createFromParcel knows how many ints to read, so
        // [3, 7] is written as 2, 3, 7.
        parcel.writeInt(matchingFieldsRule.size)
        for (i in matchingFieldsRule) {
            parcel.writeInt(i)
        }
    }

    companion object CREATOR : Parcelable.Creator<FormReceipt> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them, and !! throws if a string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): FormReceipt {
            return FormReceipt(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.run {
                    val size = readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(readInt())
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<FormReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
