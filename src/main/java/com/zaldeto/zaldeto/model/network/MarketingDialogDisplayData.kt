/*
 * Wraps a list of marketing dialogs so the whole list can travel as one Parcelable. The list is
 * written as its size, then each dialog through MarketingDialog.writeToParcel, and the Parcel
 * constructor reads it back in the same order.
 */
package com.zaldeto.zaldeto.model.network

import android.os.Parcel
import android.os.Parcelable

data class MarketingDialogDisplayData(
    val dialogs: List<MarketingDialog>
) : Parcelable{
    constructor(parcel: Parcel) : this(
        mutableListOf<MarketingDialog>().apply {
            // A size of 0 yields an empty list, and each entry is rebuilt through
            // MarketingDialog's CREATOR.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MarketingDialog.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dialogs.size)
        for (dialog in dialogs){
            dialog.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketingDialogDisplayData> {
        override fun createFromParcel(parcel: Parcel): MarketingDialogDisplayData {
            return MarketingDialogDisplayData(parcel)
        }

        override fun newArray(size: Int): Array<MarketingDialogDisplayData?> {
            return arrayOfNulls(size)
        }
    }

}
