/*
 * Holds one energy activity's fixed settings plus three optional overrides (enabled, setDuration,
 * setKwh) and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields
 * in exactly the same order, since a Parcel is read back sequentially. The nested
 * EnergyActivityType is written inline by its own writeToParcel and read back through its CREATOR.
 * Each nullable override is preceded by a presence int, 0 for null and 1 for present.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable

data class UsageType(
    var id: String,
    var type: EnergyActivityType,
    var isEnabledByDefault: Boolean,
    var title: String,
    var editDurationTitle: String,
    var editDurationWhenText: String,
    var activityText: String,
    var kWh: Double,
    var defaultDurationInMinutes: Int,
    var intervalDurationInMinutes: Int,
    var maxDurationInMinutes: Int,

    var enabled: Boolean? = null,
    var setDuration: Int? = null,
    var setKwh: Double? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)

        type.writeToParcel(parcel, flags)

        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isEnabledByDefault)  1 else 0)
        parcel.writeString(title)
        parcel.writeString(editDurationTitle)
        parcel.writeString(editDurationWhenText)
        parcel.writeString(activityText)

        parcel.writeDouble(kWh)
        parcel.writeInt(defaultDurationInMinutes)
        parcel.writeInt(intervalDurationInMinutes)
        parcel.writeInt(maxDurationInMinutes)

        // Nullable values are written with a presence flag first
        if (enabled == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled!!) 1 else 0)
        }

        if (setDuration == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeInt(setDuration!!)
        }

        if (setKwh == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(setKwh!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsageType> {
        override fun createFromParcel(parcel: Parcel): UsageType {
            // Arguments are read in the order writeToParcel wrote them, and the four strings are
            // asserted non-null. For example, enabled = false is written as 1 then 0, and is read
            // back as present with 0 != 0, giving false.
            return UsageType(
                parcel.readString()!!,
                EnergyActivityType.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),)
        }

        override fun newArray(size: Int): Array<UsageType?> {
            return arrayOfNulls(size)
        }
    }

}
