/*
 * A consumption amount for one start–end period, with its reason.
 */
package com.zaldeto.zaldeto.model

import java.util.Date

data class GasTableItem(
    val start: Date,
    val end: Date,
    val consumption: Double,
    val reason: Reason
)
