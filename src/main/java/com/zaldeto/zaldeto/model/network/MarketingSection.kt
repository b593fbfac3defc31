/*
 * Holds one marketing section as four strings and makes it Parcelable by writing and reading each
 * field by hand in a fixed order.
 */
package com.zaldeto.zaldeto.model.network

import android.os.Parcel
import android.os.Parcelable

data class MarketingSection(
    val type: String,
    val title: String,
    val text: String,
    val toggleValue: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingSection> = object :
            Parcelable.Creator<MarketingSection> {
            override fun createFromParcel(source: Parcel): MarketingSection {
                // Reads the strings back in the same order writeToParcel wrote them; a null string
                // makes the non-null assertion throw.
                return MarketingSection(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MarketingSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(toggleValue)
    }

}
