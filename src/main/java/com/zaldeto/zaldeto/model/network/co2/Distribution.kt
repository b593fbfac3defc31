/*
 * Describes one interval from start to end with its axis label, power breakdown, CO2 intensity,
 * cost and current green percentage.
 */
package com.zaldeto.zaldeto.model.network.co2

import com.zaldeto.zaldeto.model.PowerConsumptionBreakdown

import java.util.Date

data class Distribution(
    val start: Date,
    val end: Date,
    val xAxisLabel: String,
    val powerConsumptionBreakdown: PowerConsumptionBreakdown,
    val co2Intensity: Int,
    val cost: Double,
    val currentGreenPctPrefix: String,
    val currentGreenPct: Double
)
