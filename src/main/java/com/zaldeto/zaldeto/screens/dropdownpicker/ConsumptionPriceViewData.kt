/*
 * One unit row: the unit and whether it is the current selection.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

data class ConsumptionPriceViewData(
    val type: ConsumptionPriceType,
    val selected: Boolean
)
