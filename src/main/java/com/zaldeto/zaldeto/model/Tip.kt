/*
 * Makes a tip with a header, title, description and button Parcelable. It writes the three strings
 * and then the button's own fields, in one fixed order that the Parcel constructor reads back.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.model.types.ButtonAction
import kotlinx.parcelize.parcelableCreator

data class Tip(
    val header: String,
    val title: String,
    val description: String,
    val button: ButtonAction,
) : Parcelable {
    /**
     * Throws if any string reads back as null. The fields must be read in the same order that
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<ButtonAction>().createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(description)
        button.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tip> {
        override fun createFromParcel(parcel: Parcel): Tip = Tip(parcel)

        override fun newArray(size: Int): Array<Tip?> = arrayOfNulls(size)
    }
}
