/*
 * Holds the display values for the save-CO2 screen and builds them from a SaveCo2PageResponse. The
 * secondary constructor copies labels, scroll index, banners and button text straight from the
 * response and turns each distribution entry into a SaveCo2ItemViewData. That constructor never
 * sets energyTypeList, so the list keeps its empty default.
 */
package com.zaldeto.zaldeto.screens.saveco2

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.network.co2.SaveCo2PageResponse
import com.zaldeto.zaldeto.model.network.home.BannerItem

data class SaveCo2ViewData(
    val initialUnitText: String,
    val scrollToPositionIndex: Int,
    val priceSwitchText: String,
    val saveCo2ItemViewData: List<SaveCo2ItemViewData> = emptyList(),
    val energyTypeList: List<EnergyType> = emptyList(),
    val explanationButtonText: String,
    val bannerItems: List<BannerItem> = listOf(),
    val isWithPrice: Boolean,
    val priceSwitchAccessibilityText: String
) {
    /**
     * Each distribution item gets the same page-wide maximumCost, kr postfix label, energyTypes,
     * isWithPrice flag and textManager, so items are built independently and keep the response's
     * order.
     */
    constructor(
        saveCo2PageResponse: SaveCo2PageResponse,
        isWithPrice: Boolean,
        textManager: TextManager,
    ) : this(
        initialUnitText = saveCo2PageResponse.labels.yAxisLabel,
        scrollToPositionIndex = saveCo2PageResponse.scrollToIndex,
        priceSwitchText = saveCo2PageResponse.labels.compareToggle,
        saveCo2ItemViewData = saveCo2PageResponse.distribution.map { item ->
            SaveCo2ItemViewData(
                item,
                saveCo2PageResponse.maximumCost,
                saveCo2PageResponse.labels.periodValuePostfixKr,
                saveCo2PageResponse.energyTypes,
                isWithPrice,
                textManager
            )
        },
        explanationButtonText = saveCo2PageResponse.whatIsClimateFriendlyPage.buttonText,
        bannerItems = saveCo2PageResponse.bannerItems,
        isWithPrice = isWithPrice,
        priceSwitchAccessibilityText = if (!isWithPrice) {
            // The mapping is inverted: when isWithPrice is false the "on" description is used, and
            // when it is true the "off" description is used.
            textManager.getString(R.string.saveCo2_price_content_description_on)
        } else {
            textManager.getString(R.string.saveCo2_price_content_description_off)
        }


    )

}
