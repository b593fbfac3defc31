/*
 * Two-state switch whose title holds each state's lowercase text.
 */
package com.zaldeto.zaldeto.managers

enum class ToggleType(val title: String) {
    ON("on"),
    OFF("off"),
}
