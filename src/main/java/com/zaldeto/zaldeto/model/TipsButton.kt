/*
 * Makes a button with an optional label, routing target, url, id and form id Parcelable. Its
 * fields are written in a fixed order that the Parcel constructor reads back.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class TipsButton(
    val label: String?,
    val target: RoutingTarget?,
    val url: String?,
    val id: String?,
    val formId: Int?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else RoutingTarget.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            target.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        parcel.writeString(id)
        // A formId of 7 is written as 1 and then 7, while null writes only 0.
        if (formId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TipsButton> {
        override fun createFromParcel(parcel: Parcel): TipsButton = TipsButton(parcel)

        override fun newArray(size: Int): Array<TipsButton?> = arrayOfNulls(size)
    }
}
