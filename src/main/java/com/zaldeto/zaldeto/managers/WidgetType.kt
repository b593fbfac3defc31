/*
 * Three widget kinds with camel-case titles, using the same constant names as WidgetAddRemoveType.
 */
package com.zaldeto.zaldeto.managers

enum class WidgetType(val title: String) {
    GREENENERGY("greenEnergy"),
    PRICE("price"),
    CHEAPESTPERIOD("cheapestPeriod"),
}
