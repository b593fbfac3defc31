/*
 * Parcelable time slot with its CO2 usage; isNow checks the current clock time against its start
 * and end.
 */
package com.zaldeto.zaldeto.screens.saveco2choosetime

import android.os.Parcelable
import com.zaldeto.zaldeto.util.isBetween
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnergyPeriod(val startDate: Date, val endDate: Date, val CO2Usage: Double): Parcelable {
    fun isNow() = isBetween(Date(), startDate, endDate)
}
