/*
 * Holds one string per energy source or storage kind, each defaulting to empty.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, letting instances pass through Bundles and Intents.
 */
@Parcelize
data class EnergyTypes(
    val water: String = "",
    val biomass: String = "",
    val nuclear: String = "",
    val wind: String = "",
    val sun: String = "",
    val gas: String = "",
    val coal: String = "",
    val geothermal: String = "",
    val oil: String = "",
    val notDefinedType: String = "",
    val hydroStorage: String = "",
    val batteryStorage: String = ""
) : Parcelable
