/*
 * Carries the labels for a contract's detail view and makes them Parcelable, so the writer and the
 * CREATOR must agree on field order.
 */
package com.zaldeto.zaldeto.model.network.contract

import android.os.Parcel
import android.os.Parcelable

class DetailsLabel(
        val startDateLabel: String,
        val endDateLabel: String,
        val priceLabel: String,
        val eanLabel: String,
        val subscriptionLabel: String,
        val productInformationTitle: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The six strings are written in constructor order, and createFromParcel reads them back in
     * that same order; reordering one side swaps labels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.startDateLabel)
        parcel.writeString(this.endDateLabel)
        parcel.writeString(this.priceLabel)
        parcel.writeString(this.eanLabel)
        parcel.writeString(this.subscriptionLabel)
        parcel.writeString(this.productInformationTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsLabel> = object : Parcelable.Creator<DetailsLabel> {
            // The first five reads use !!, so a null in any of those slots throws; only
            // productInformationTitle may come back null.
            override fun createFromParcel(parcel: Parcel): DetailsLabel = DetailsLabel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
            )

            // Used by the platform for typed Parcelable arrays; every slot starts null.
            override fun newArray(size: Int): Array<DetailsLabel?> = arrayOfNulls(size)
        }
    }

}
