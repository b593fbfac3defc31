/*
 * Carries one energy-consuming activity with its texts, energy use and duration settings, and lets
 * Android pass it between components through a Parcel. A Parcel holds no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the twelve fields in the same order and
 * with the same types. Adding or moving a field means changing both places together.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only enabled, kWh and duration are var, so they can change after construction. type is kept as a
 * plain String, not as an EnergyActivityType.
 */
data class EnergyActivity(
    val type: String,
    val editedByUser: Boolean,
    var enabled: Boolean,
    val createdByUser: Boolean,
    val editDurationTitle: String,
    val title: String,
    var kWh: Double,
    var duration: Int,
    val intervalDurationInMinutes: Int,
    val maxDurationInMinutes: Int,
    val whenIText: String,
    val resultText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(type)
            // Booleans are written as ints, 1 for true and 0 for false, and createFromParcel turns
            // them back into booleans with != 0.
            it.writeInt(if (editedByUser) 1 else 0)
            it.writeInt(if (enabled) 1 else 0)
            it.writeInt(if (createdByUser) 1 else 0)
            it.writeString(editDurationTitle)
            it.writeString(title)
            it.writeDouble(kWh)
            it.writeInt(duration)
            it.writeInt(intervalDurationInMinutes)
            it.writeInt(maxDurationInMinutes)
            it.writeString(whenIText)
            it.writeString(resultText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyActivity> = object : Parcelable.Creator<EnergyActivity> {
            override fun createFromParcel(parcel: Parcel): EnergyActivity {
                parcel.run {
                    val type = readString()
                    val editedByUser = readInt()
                    val enabled = readInt()
                    val createdByUser = readInt()
                    val editDurationTitle = readString()
                    val title = readString()
                    val kWh = readDouble()
                    val duration = readInt()
                    val intervalDurationInMinutes = readInt()
                    val maxDurationInMinutes = readInt()
                    val whenIText = readString()
                    val resultText = readString()

                    // Each String read with readString is forced non-null with !!. If the Parcel
                    // holds a null at any of these five string positions, this throws
                    // NullPointerException instead of building an object.
                    return EnergyActivity(
                        type!!,
                        editedByUser != 0,
                        enabled != 0,
                        createdByUser != 0,
                        editDurationTitle!!,
                        title!!,
                        kWh,
                        duration,
                        intervalDurationInMinutes,
                        maxDurationInMinutes,
                        whenIText!!,
                        resultText!!
                    )
                }
            }

            override fun newArray(size: Int): Array<EnergyActivity?> = arrayOfNulls(size)
        }
    }
}
