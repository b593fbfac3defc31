/*
 * Ties three widget kinds to fixed title strings.
 */
package com.zaldeto.zaldeto.managers

enum class WidgetAddRemoveType(val title: String) {
    GREENENERGY("SEASWidgetGreenEnergy"),
    PRICE("SEASWidgetPrice"),
    CHEAPESTPERIOD("SEASWidgetCheapestPeriod"),
}
