/*
 * Gson model of one price and its start time (JSON "start_time"), defaulting to an empty time and
 * zero.
 */
package com.zaldeto.zaldeto.model

import com.google.gson.annotations.SerializedName

data class DistributionPrices(
    @SerializedName("start_time") val startTime: String = "",
    val price: Double = 0.0
)
