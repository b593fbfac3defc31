/*
 * Pairs an energy type with whether its row starts checked.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import com.zaldeto.zaldeto.model.types.EnergyType

data class EnergyViewData(
    val energy: EnergyType,
    val selected: Boolean
)
