/*
 * Pairs a title with a subtitle as immutable view data with value equality.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

data class SaveCO2DisabledEnergyActivitiesHeaderViewData(
    val title: String,
    val subtitle: String
)
