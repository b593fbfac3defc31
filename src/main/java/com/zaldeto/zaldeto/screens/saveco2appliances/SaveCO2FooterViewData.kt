/*
 * Holds the footer's title, text and button label as plain strings.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

data class SaveCO2FooterViewData(
    val title: String,
    val text: String,
    val button: String,
)
