/*
 * Builds the display state for the CO2-saving appliances screen from a main-page response and a
 * list of usage types. The secondary constructor copies the header, footer and button texts from
 * the response. It splits the usage types into an enabled list and a disabled list, sorts each by
 * kWh from highest to lowest, and numbers each list from zero. Every activity gets its own
 * UsageTextViewData built from the same response.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.zaldeto.zaldeto.util.addArrow

data class SaveCO2ViewData(
    val title: String,
    val subtitle: String,
    val isSubtitleShown: Boolean,
    val disabledEnergyActivitiesHeader: SaveCO2DisabledEnergyActivitiesHeaderViewData,
    val energyActivities: List<SaveCO2EnergyActivityViewData>,
    val disabledEnergyActivities: List<SaveCO2EnergyActivityViewData>,
    val backButtonText: String,
    val footer: SaveCO2FooterViewData
) {
    /**
     * When body is null, the subtitle becomes an empty string and isSubtitleShown becomes false,
     * so the screen can hide it.
     */
    constructor(co2MainResponse: Co2MainPageResponse, usageTypes: List<CO2UsageType>) : this(
        title = co2MainResponse.title,
        subtitle = co2MainResponse.body ?: "",
        isSubtitleShown = co2MainResponse.body != null,
        disabledEnergyActivitiesHeader = SaveCO2DisabledEnergyActivitiesHeaderViewData(
            co2MainResponse.inactiveHeader,
            co2MainResponse.inactiveBody
        ),
        energyActivities = usageTypes.filter { it.enabled ?: it.isEnabledByDefault }
            .sortedByDescending { it.kWh }
            .mapIndexed { index, model ->
                SaveCO2EnergyActivityViewData(
                    index = index,
                    activity = model,
                    usageText = UsageTextViewData(co2MainResponse)
                )
            },
        disabledEnergyActivities = usageTypes.filter {
            // An explicit enabled value overrides isEnabledByDefault, and this test is the
            // negation of the enabled filter, so each usage type goes into only one list. For
            // example, enabled types with kWh 5 and 2 get indexes 0 and 1, and a disabled type
            // gets index 0.
            !(it.enabled
                ?: it.isEnabledByDefault)
        }.sortedByDescending { it.kWh }
            .mapIndexed { index, model ->
                SaveCO2EnergyActivityViewData(
                    index = index,
                    activity = model,
                    usageText = UsageTextViewData(co2MainResponse)
                )
            },
        backButtonText = "Tilbage",
        footer = SaveCO2FooterViewData(
            title = co2MainResponse.subHeader,
            text = co2MainResponse.subBody,
            button = co2MainResponse.subSectionButton.label.addArrow()
        )
    )
}
