/*
 * Sends a page's texts and an integer list through Android Parcels by hand; writeToParcel and
 * Creator must use the same field order, so any change to one side must be mirrored in the other.
 */
package com.zaldeto.zaldeto.model.network.form

import android.os.Parcel
import android.os.Parcelable

data class FormAlreadySubmittedPage(
    val title: String,
    val body: String,
    val btnBack: String,
    val matchingFieldsRule: List<Int>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(btnBack)
        // The list goes out as a count followed by each item, so [3, 7] is written as 2, 3, 7.
        dest.writeInt(matchingFieldsRule.size)
        for (item in matchingFieldsRule) {
            dest.writeInt(item)
        }
    }

    class Creator : Parcelable.Creator<FormAlreadySubmittedPage> {
        override fun createFromParcel(source: Parcel): FormAlreadySubmittedPage {
            val title = source.readString()!!
            val body = source.readString()!!
            val btnBack = source.readString()!!
            val size: Int = source.readInt()
            val list: List<Int> = (0 until size).map {
                source.readInt()
            }
            return FormAlreadySubmittedPage(title = title, body = body, btnBack = btnBack, matchingFieldsRule = list)
        }

        override fun newArray(size: Int) = arrayOfNulls<FormAlreadySubmittedPage>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormAlreadySubmittedPage> = Creator()
    }
}
