/*
 * Holds the text fields and button action of an energy distribution banner on the home screen.
 */
package com.zaldeto.zaldeto.model.network.home

import com.zaldeto.zaldeto.model.types.ButtonAction

data class EnergyDistributionBanner(
    val header: String,
    val title: String,
    val value: String,
    val valueType: String,
    val button: ButtonAction,
)
