/*
 * Pairs each of two levels with the string title it carries.
 */
package com.zaldeto.zaldeto.managers

enum class Level(val title: String) {
    ALL("all"),
    ONLYREQUIRED("onlyRequired"),
}
