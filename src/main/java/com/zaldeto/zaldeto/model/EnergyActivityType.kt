/*
 * Lists the supported activity kinds, each with a lowercase type string and a drawable used as its
 * icon. The same string appears in three places: as the Gson JSON name, as the constructor value
 * and as the key in typeForString. Parcel transport uses the constant's enum name instead, so it
 * is separate from the JSON strings.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.R
import com.google.gson.annotations.SerializedName

enum class EnergyActivityType(val type: String, val iconRes: Int) : Parcelable {

    /**
     * Gson reads either "oven" or "ovnn" as Oven, but writes Oven as "oven".
     */
    @SerializedName(value = "oven", alternate = ["ovnn"])
    Oven("oven", R.drawable.ic_oven_blue_outline),

    @SerializedName("microwave")
    Microwave("microwave", R.drawable.ic_microwave_blue_outline),

    @SerializedName("dishwasher")
    Dishwasher("dishwasher", R.drawable.ic_dishwasher_blue_outline),

    @SerializedName("tv")
    Tv("tv", R.drawable.ic_tv_blue_ouline),

    @SerializedName("playstation4")
    Playstation4("playstation4", R.drawable.ic_playstation_blue_outline),

    @SerializedName("gamingPC")
    GamingPC("gamingPC", R.drawable.ic_gaming_pc_blue_outline),

    @SerializedName("vacuumCleaner")
    VacuumCleaner("vacuumCleaner", R.drawable.ic_vacuum_blue_outline),

    @SerializedName("washingMachine")
    WashingMachine("washingMachine", R.drawable.ic_washing_machine_blue_outline),

    @SerializedName("dryer")
    Dryer("dryer", R.drawable.ic_drying_machine_blue_outline),

    @SerializedName("ironing")
    Ironing("ironing", R.drawable.ic_ironing_blue_outline),

    @SerializedName("electricCar")
    ElectricCar("electricCar", R.drawable.ic_electric_car_blue_outline),

    @SerializedName("electricHedgeTrimmer")
    ElectricHedgeTrimmer("electricHedgeTrimmer", R.drawable.ic_electric_hedge_trimmer_blue_outline),

    @SerializedName("electricLawnMower")
    ElectricLawnMower("electricLawnMower", R.drawable.ic_electric_lawnmower),

    @SerializedName("spa")
    Spa("spa", R.drawable.ic_spa),

    @SerializedName("xBox")
    XBox("xBox", R.drawable.ic_xbox_blue_outline),

    @SerializedName("streaming")
    Streaming("streaming", R.drawable.ic_streaming);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum name, for example "GamingPC", and not the type value "gamingPC". CREATOR
        // relies on this, because valueOf matches enum names only.
        out.writeString(this.name)
    }

    companion object {
        /**
         * Maps a type string such as "electricCar" to its constant. Any other input throws
         * IllegalArgumentException, including input that differs only in case, such as "Oven". A
         * new constant needs a matching branch here as well.
         */
        fun typeForString(string: String): EnergyActivityType =
            when (string) {
                "oven" -> Oven
                "microwave" -> Microwave
                "dishwasher" -> Dishwasher
                "tv" -> Tv
                "playstation4" -> Playstation4
                "gamingPC" -> GamingPC
                "vacuumCleaner" -> VacuumCleaner
                "washingMachine" -> WashingMachine
                "dryer" -> Dryer
                "ironing" -> Ironing
                "electricCar" -> ElectricCar
                "electricHedgeTrimmer" -> ElectricHedgeTrimmer
                "electricLawnMower" -> ElectricLawnMower
                "spa" -> Spa
                "xBox" -> XBox
                "streaming" -> Streaming
                else -> throw IllegalArgumentException("EnergyType not found for $string")
            }

        @JvmField
        val CREATOR: Parcelable.Creator<EnergyActivityType> = object : Parcelable.Creator<EnergyActivityType> {
            // valueOf throws IllegalArgumentException if the name matches no constant, and the !!
            // throws if the Parcel holds a null string.
            override fun createFromParcel(parcel: Parcel): EnergyActivityType =
                EnergyActivityType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<EnergyActivityType?> = arrayOfNulls(size)
        }
    }
}
