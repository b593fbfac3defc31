/*
 * Identifies a metering point and a start-to-end range kept as raw strings, with an optional
 * resolution.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType

data class Pagination(
    val meteringPointId: String,
    val end: String,
    val resolution: ConsumptionIntervalType?,
    val start: String,
)
