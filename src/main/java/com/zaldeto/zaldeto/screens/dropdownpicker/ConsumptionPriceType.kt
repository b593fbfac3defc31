/*
 * Each unit has its display label, the name used in tracking and the consumption view mode it
 * selects.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse

// The unit the consumption is shown in
enum class ConsumptionPriceType(val label: String, val trackingName: String, val viewMode: ConsumptionResponse.ViewModeType) {
    KWH("kWh", "kwh", ConsumptionResponse.ViewModeType.CONSUMPTION),
    DKK("kr.", "dkk", ConsumptionResponse.ViewModeType.DKK)
}
