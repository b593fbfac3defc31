/*
 * One kWh reading over the start-to-end span, with its COPI display details.
 */
package com.zaldeto.zaldeto.model

import java.util.Date

data class Consumption(
    val COPI: ConsumptionDataCopi,
    val end: Date,
    val kWh: Double,
    val start: Date
)
