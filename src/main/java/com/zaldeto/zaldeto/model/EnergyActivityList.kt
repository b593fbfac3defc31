/*
 * Wraps a list of EnergyActivity objects so the whole list can be sent through one Parcel. It
 * writes a count first and then each item's own fields.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

data class EnergyActivityList(
    val energyActivities: List<EnergyActivity>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeInt(energyActivities.size)
            for (energyActivity in energyActivities) {
                // Items are written with EnergyActivity.writeToParcel directly, not as typed
                // Parcelables. No class name comes before them, so createFromParcel must read them
                // back with EnergyActivity.CREATOR.
                energyActivity.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyActivityList> = object : Parcelable.Creator<EnergyActivityList> {
            override fun createFromParcel(parcel: Parcel): EnergyActivityList {
                val energyActivities: MutableList<EnergyActivity> = mutableListOf()

                parcel.run {
                    // The list size is written first, followed by each activity
                    with(readInt()) {
                        // For a count of 0 the loop does not run, and an empty list is returned.
                        for (i in 0 until this) {
                            energyActivities.add(EnergyActivity.CREATOR.createFromParcel(parcel)!!)
                        }
                    }

                    return EnergyActivityList(energyActivities)
                }
            }

            override fun newArray(size: Int): Array<EnergyActivityList?> = arrayOfNulls(size)
        }
    }
}
