/*
 * Two widget movement states, each with a lowercase title.
 */
package com.zaldeto.zaldeto.managers

enum class WidgetMoveType(val title: String) {
    ADDED("added"),
    REMOVED("removed"),
}
