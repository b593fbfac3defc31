/*
 * Formats one gas table row into display strings for its period, consumption and reason.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.model.GasTableItem
import dk.adaptmobile.amkotlinutil.extensions.format
import kotlin.math.roundToInt

data class GasTableItemViewData(
    val date: String,
    val consumption: String,
    val reason: String
) {
    /**
     * For example, consumption 12.5 is shown as "13 m³", and the start and end dates are shown as
     * dd.MM.yyyy.
     */
    constructor(tableItem: GasTableItem) : this(
        "${tableItem.start.format("dd.MM.yyyy")} - ${tableItem.end.format("dd.MM.yyyy")}",
        "${tableItem.consumption.roundToInt()} m\u00B3",
        tableItem.reason.reasonText
    )
}
