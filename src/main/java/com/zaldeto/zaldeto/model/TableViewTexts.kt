/*
 * Each table text defaults to an empty string when the constructor omits it.
 */
package com.zaldeto.zaldeto.model

data class TableViewTexts(
    val title: String = "",
    val body: String = "",
    val period: String = "",
    val consumption: String = ""
)
