/*
 * Holds the texts, labels and hourly distribution for an energy distribution screen, filled by
 * Gson (the annotation maps the JSON key "meteringpointId" onto meteringPointId) and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * fields in the same order, and the CREATOR companion routes the framework to that constructor.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class EnergyDistributionResponse(val header: String = "",
                                      val body: String = "",
                                      val subHeader: String = "",
                                      val explanationHeader: String = "",
                                      val explanationBody: String = "",
                                      val explanationButtonLabel: String = "",
                                      val distribution: List<GreenEnergyData> = emptyList(),
                                      val energyTypes: EnergyTypes = EnergyTypes(),
                                      val timeLabel: String = "",
                                      val valueLabel: String = "",
                                      val currentHourLabel: String = "",
                                      val emptyViewText: String = "",
                                      val emptyViewBtnText: String = "",
                                      val emptyHourText: String = "",
                                      val closeRowBtnText: String = "",
                                      val showExplanationButton: Boolean = true,
                                      @SerializedName("meteringpointId") val meteringPointId: String? = null) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any reordering shifts every
     * later value. The `as String` casts throw if a null string is read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            List(parcel.readInt()) { GreenEnergyData.CREATOR.createFromParcel(parcel) },
            parcelableCreator<EnergyTypes>().createFromParcel(parcel),
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readInt() != 0,
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(body)
        parcel.writeString(subHeader)
        parcel.writeString(explanationHeader)
        parcel.writeString(explanationBody)
        parcel.writeString(explanationButtonLabel)
        // This size prefix is what the constructor's List(n) uses to know how many entries follow.
        parcel.writeInt(distribution.size)
        distribution.forEach { it.writeToParcel(parcel, flags) }
        energyTypes.writeToParcel(parcel, flags)
        parcel.writeString(timeLabel)
        parcel.writeString(valueLabel)
        parcel.writeString(currentHourLabel)
        parcel.writeString(emptyViewText)
        parcel.writeString(emptyViewBtnText)
        parcel.writeString(emptyHourText)
        parcel.writeString(closeRowBtnText)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (showExplanationButton) 1 else 0)
        // The only nullable field, so the constructor reads it with readString without a cast.
        parcel.writeString(meteringPointId)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnergyDistributionResponse> {
        override fun createFromParcel(parcel: Parcel): EnergyDistributionResponse {
            return EnergyDistributionResponse(parcel)
        }

        /**
         * The framework fills the returned null slots itself.
         */
        override fun newArray(size: Int): Array<EnergyDistributionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
