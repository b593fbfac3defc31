/*
 * Turns a consumption network response, the user's choices and the global Store state into one
 * immutable set of flags, chart data and accessibility strings for the consumption screen. The
 * secondary constructor does this work. It wraps the first data entry and the COPI block in child
 * view-data objects. It also works out which controls are visible from the price type, the fuel
 * type and the DKK permission. All localized strings come from the given TextManager and are
 * stored as values, so different text needs a new instance.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.consumption.ConsumptionCopi.ConsumptionCOPIViewData
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.Store

/**
 * When omitted, defaults give an empty DataViewData, no readings, an empty COPI and a null scroll
 * position.
 */
data class ConsumptionPageViewData(
    val compareByYear: Boolean,
    val compareByPrice: Boolean,
    val fuelType: EnergyType,
    val data: DataViewData = DataViewData(),
    val readings: List<Any> = listOf(),
    val COPI: ConsumptionCOPIViewData = ConsumptionCOPIViewData(),
    val scrollPosition: Int? = null,
    val isConsumptionScrolled: Boolean,
    val isViewReset: Boolean,
    val isConsumptionPriceButtonShown: Boolean,
    val isUnitVisible: Boolean,
    val isCompareYearSwitchVisible: Boolean,
    val gasTableViewData: GasTableViewData?,
    val resolutionPickerAccessibilityText: String,
    val yearSwitchAccessibilityText: String,
    val consumptionChartAccessibilityText: String,
    val consumptionPriceSelectorAccessibilityText: String,
    val isGasForecastExplanationShow: Boolean,
    val compareConsumptionCompareBannerViewData: ConsumptionCOPIViewData.ConsumptionCompareBannerViewData?
) {

    /**
     * Only the first element of response.data is used, and a null or empty list passes null on.
     * The price-button and unit flags read compareByYear from Store.currentState(), not from the
     * parameter. Example: if Store's compareByYear is not true and canSeeConsumptionInDkk is null,
     * both flags are false. The year switch shows only for KWH on ELECTRICAL.
     */
    constructor(
        response: ConsumptionResponse,
        compareConsumptionBanner: CompareConsumptionBannerResponse?,
        compareByYear: Boolean,
        compareByPrice: Boolean,
        fuelType: EnergyType,
        scrollPosition: Int?,
        isConsumptionScrolled: Boolean,
        isViewReset: Boolean,
        selectedConsumptionPriceType: ConsumptionPriceType,
        gasTableResponse: GasTableResponse? = null,
        textManager: TextManager,
        isCompare: Boolean,
        consumptionPriceType: ConsumptionPriceType
    ) : this(
        compareByYear = compareByYear,
        compareByPrice = compareByPrice,
        fuelType = fuelType,
        data = DataViewData(
            data = response.data?.firstOrNull(),
            COPI = ConsumptionCOPIViewData(
                response.COPI,
                selectedConsumptionPriceType
            ),
            compareByYear,
            selectedConsumptionPriceType = selectedConsumptionPriceType,
            canSeeConsumptionInDkk = response.COPI.canSeeConsumptionInDkk == true,
            fuelType = fuelType,
            textManager = textManager
        ),
        readings = response.readings ?: listOf(),
        COPI = ConsumptionCOPIViewData(
            response.COPI,
            selectedConsumptionPriceType
        ),
        scrollPosition = scrollPosition,
        isConsumptionScrolled = isConsumptionScrolled,
        isViewReset = isViewReset,
        isConsumptionPriceButtonShown = Store.currentState().consumption?.compareByYear != true && response.COPI.canSeeConsumptionInDkk == true,
        isUnitVisible = (Store.currentState().consumption?.compareByYear == true || response.COPI.canSeeConsumptionInDkk == false),
        isCompareYearSwitchVisible = (selectedConsumptionPriceType == ConsumptionPriceType.KWH && fuelType == EnergyType.ELECTRICAL),
        gasTableViewData = gasTableResponse?.let { GasTableViewData(it) },
        resolutionPickerAccessibilityText = textManager.getString(R.string.consumption_resolution_content_description),
        yearSwitchAccessibilityText = if (isCompare) {
            // If isCompare is true, the text describes switching comparison off. Otherwise it
            // describes switching it on.
            textManager.getString(R.string.comparison_switch_off_content_description)
        } else {
            textManager.getString(R.string.comparison_switch_on_content_description)
        },
        isGasForecastExplanationShow = fuelType == EnergyType.GAS,
        consumptionChartAccessibilityText = textManager.getString(R.string.consumption_chart_content_description),
        consumptionPriceSelectorAccessibilityText = when (consumptionPriceType) {
            // With no else branch, this when must cover every ConsumptionPriceType value. It reads
            // consumptionPriceType, not selectedConsumptionPriceType, so the two can differ.
            ConsumptionPriceType.KWH -> textManager.getString(R.string.twoways_button_accessibility_kwh)
            ConsumptionPriceType.DKK -> textManager.getString(R.string.twoways_button_accessibility_dkk)
        },
        compareConsumptionCompareBannerViewData = compareConsumptionCompareBannerViewData(compareConsumptionBanner)
    )
}
