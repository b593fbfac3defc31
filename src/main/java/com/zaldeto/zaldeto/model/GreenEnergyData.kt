/*
 * Green-energy data passed between components as a hand-written Parcelable. The Parcel constructor
 * must read fields in the same order that writeToParcel writes them: the breakdown first, then the
 * intensity. If the two orders ever differ, the values get misread. A companion named CREATOR
 * gives Android the static CREATOR field it looks up.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

data class GreenEnergyData(
    val powerConsumptionBreakdown: PowerConsumptionBreakdown,
    val co2Intensity: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PowerConsumptionBreakdown::class.java.classLoader)!!,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(powerConsumptionBreakdown, flags)
        // writeValue keeps a null intensity, and the matching readValue call returns it as null.
        parcel.writeValue(co2Intensity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GreenEnergyData> {
        override fun createFromParcel(parcel: Parcel): GreenEnergyData {
            return GreenEnergyData(parcel)
        }

        override fun newArray(size: Int): Array<GreenEnergyData?> {
            return arrayOfNulls(size)
        }
    }
}
