/*
 * Turns a consumption response into the consumption screen's state. The secondary constructor maps
 * each consumption, in reverse order, to a ConsumptionViewData whose chart bar is measured against
 * the highest unit price. It chooses the resolution options and the active resolution from the
 * fuel type. It derives the year-compare and background flags from the response resolution and
 * from the price type read from Store. Building the state also writes labels into the shared
 * ConsumptionIntervalType constants, so those labels change for every other reader too.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.screens.price.PriceViewData
import com.zaldeto.zaldeto.store.Store

/**
 * The default values describe an empty screen with no data and an unknown resolution.
 */
data class DataViewData(
    val consumptions: List<ConsumptionViewData> = listOf(),
    val resolutionItems: List<ConsumptionIntervalType> = listOf(),
    val resolution: ConsumptionIntervalType = ConsumptionIntervalType.UNKNOWN,
    val yearCompareViewData: CompareViewData = CompareViewData(
        false,
        false,
        false,
        ConsumptionIntervalType.UNKNOWN
    ),
    val canGetMoreData: Boolean = true,
    val backgroundShown: Boolean = true
) {
    /**
     * The secondary constructor sets enabled when any consumption has a previousConsumption. It
     * sets visible only for daily, weekly or monthly data while Store's price type is KWH, and
     * toggled only when compareByYear is set and that type is KWH.
     */
    data class CompareViewData(
        val enabled: Boolean,
        val visible: Boolean,
        val toggled: Boolean,
        val resolution: ConsumptionIntervalType
    )

    /**
     * canGetMoreData is not passed here, so it stays true. backgroundShown is true for daily,
     * weekly or monthly data, or whenever the hourly compare toggle is not hidden.
     */
    constructor(
        data: ConsumptionResponse.Data?,
        COPI: ConsumptionCopi.ConsumptionCOPIViewData,
        compareByYear: Boolean,
        selectedConsumptionPriceType: ConsumptionPriceType,
        canSeeConsumptionInDkk: Boolean,
        fuelType: EnergyType,
        textManager: TextManager
    ) : this(
        consumptions = (data?.consumptions?.reversed() ?: listOf()).map { consumption ->
            val consumptionPricePerDataPoint = consumption.COPI.pricePerUnit ?: 0.0
            // Highest price among all consumptions, used as the chart's reference value
            val highestPricedConsumption =
                data?.consumptions?.maxByOrNull { it.COPI.pricePerUnit ?: 0.0 }
            /**
             * A missing unit price counts as 0.0. For prices 1.2, 3.0 and null, the reference is
             * 3.0 and the null item is drawn at 0.0.
             */
            val highestPricePerDataPoint = highestPricedConsumption?.COPI?.pricePerUnit ?: 0.0
            ConsumptionViewData(
                consumption,
                COPI,
                data?.resolution ?: ConsumptionIntervalType.DAILY,
                PriceViewData.ChartItemData(
                    PriceViewData.ChartItemDataPoint(
                        price = consumptionPricePerDataPoint.toFloat()
                    ),
                    highestPricePerDataPoint.toFloat(),
                    0f
                ),
                compareByYear,
                selectedConsumptionPriceType,
                canSeeConsumptionInDkk,
                textManager
            )
        },
        resolutionItems = when (fuelType) {
            // These assignments change the shared enum constants, so the labels stay in effect
            // after this object is built.
            EnergyType.ELECTRICAL -> {
                ConsumptionIntervalType.HOURLY.label = COPI.label.resolutionHour
                ConsumptionIntervalType.DAILY.label = COPI.label.resolutionDay
                ConsumptionIntervalType.WEEKLY.label = COPI.label.resolutionWeek
                ConsumptionIntervalType.MONTHLY.label = COPI.label.resolutionMonth
                ConsumptionIntervalType.YEARLY.label = COPI.label.resolutionYear
                listOf(
                    ConsumptionIntervalType.HOURLY,
                    ConsumptionIntervalType.DAILY,
                    ConsumptionIntervalType.WEEKLY,
                    ConsumptionIntervalType.MONTHLY,
                    ConsumptionIntervalType.YEARLY,
                )
            }
            // BOTH gets no resolution options.
            EnergyType.BOTH -> listOf()
            // Gas offers only quarterly and yearly, and its labels are set before the list is
            // returned.
            EnergyType.GAS -> {
                ConsumptionIntervalType.QUARTERLY.label = COPI.label.resolutionQuarter
                ConsumptionIntervalType.YEARLY.label = COPI.label.resolutionYear
                listOf(
                    ConsumptionIntervalType.QUARTERLY,
                    ConsumptionIntervalType.YEARLY
                )
            }
        },
        resolution = when (fuelType) {
            // A missing response or resolution falls back to DAILY, while gas always uses YEARLY
            // whatever the response says.
            EnergyType.ELECTRICAL, EnergyType.BOTH -> data?.resolution
                ?: ConsumptionIntervalType.DAILY
            EnergyType.GAS -> ConsumptionIntervalType.YEARLY
        },
        yearCompareViewData = CompareViewData(
            data?.consumptions?.firstOrNull { it.COPI.previousConsumption != null } != null,
            (data?.resolution == ConsumptionIntervalType.DAILY ||
                    data?.resolution == ConsumptionIntervalType.WEEKLY ||
                    data?.resolution == ConsumptionIntervalType.MONTHLY) &&
                    Store.currentState().selectedConsumptionPriceType == ConsumptionPriceType.KWH,
            compareByYear &&
                    Store.currentState().selectedConsumptionPriceType == ConsumptionPriceType.KWH,
            data?.resolution ?: ConsumptionIntervalType.UNKNOWN
        ),
        backgroundShown = data?.resolution == ConsumptionIntervalType.DAILY ||
                data?.resolution == ConsumptionIntervalType.WEEKLY ||
                data?.resolution == ConsumptionIntervalType.MONTHLY ||
                !COPI.compareHourlyConsumptionWithPriceToggleHidden
    )
}
