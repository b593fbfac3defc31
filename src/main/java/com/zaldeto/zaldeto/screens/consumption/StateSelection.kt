/*
 * Holds the snapshot of consumption-related values taken from State, grouped so they can be
 * handled as one value.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.ConsumptionDataForType
import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType

/**
 * As a data class, its equals and hashCode cover all seven properties, so two selections match
 * only when every field compares equal.
 */
internal data class StateSelection(
    val consumption: ConsumptionDataForType?,
    val compareByPrice: Boolean,
    val compareByYear: Boolean,
    val fuelType: EnergyType?,
    val selectedConsumptionPriceType: ConsumptionPriceType,
    val gasTableResponse: GasTableResponse?,
    val compareConsumptionBannerResponse: CompareConsumptionBannerResponse?
)
