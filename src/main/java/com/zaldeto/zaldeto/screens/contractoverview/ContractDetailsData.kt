/*
 * Holds one contract's dates, prices, product name, external id and product information lines as a
 * Parcelable, so it can be passed between Android components. The secondary constructor reads the
 * fields back in the same order that writeToParcel writes them, and CREATOR hands each parcel to
 * that constructor.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ContractDetailsData(
    val startDate: Date?,
    val endDate: Date?,
    val subscriptionProductPrice: String?,
    val subscriptionProductName: String,
    val contractExternalId: String,
    val pricePerUnit: String?,
    val productInformation: List<String>
) : Parcelable {

    /**
     * Each read must match the write order below, or every later field is shifted. The two
     * non-null strings and the list use !!, so a parcel holding null at those positions throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(subscriptionProductPrice)
        parcel.writeString(subscriptionProductName)
        parcel.writeString(contractExternalId)
        parcel.writeString(pricePerUnit)
        parcel.writeStringList(productInformation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractDetailsData> {
        override fun createFromParcel(parcel: Parcel): ContractDetailsData {
            return ContractDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ContractDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
