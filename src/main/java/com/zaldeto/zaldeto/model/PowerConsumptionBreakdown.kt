/*
 * Energy sources for one start–end period, parcelized through the generated Parcelable code. Every
 * source defaults to null, so a breakdown can be built with only the sources that have values.
 */
package com.zaldeto.zaldeto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PowerConsumptionBreakdown(
    val start: Date,
    val end: Date,
    val biomass: Int? = null,
    val geothermal: Int? = null,
    val hydro: Int? = null,
    val nuclear: Int? = null,
    val solar: Int? = null,
    val wind: Int? = null,
    val gas: Int? = null,
    val coal: Int? = null,
    val oil: Int? = null,
    val unknown: Int? = null
) : Parcelable
