/*
 * Describes a cheapest time window: its price items plus start and end hours, as numbers and as
 * strings, all nullable.
 */
package com.zaldeto.zaldeto.model.network

data class CheapestPeriod(
    val prices: List<PriceItems>?,
    val hourStart: Int?,
    val hourEnd: Int?,
    val hourStartString: String?,
    val hourEndString: String?,
)
