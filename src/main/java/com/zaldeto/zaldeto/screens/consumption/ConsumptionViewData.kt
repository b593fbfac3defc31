/*
 * Holds the display state for one consumption interval, built from a Consumption record and the
 * screen's current settings. The secondary constructor derives every field. It wraps the record's
 * COPI in a ConsumptionCopi together with the master COPI, the compare mode, the price type and
 * the interval. It copies the dates and kWh unchanged. It builds the spoken summary through
 * getAccessibilityAnnouncement, which creates its own ConsumptionCopi from the same inputs, so the
 * two agree.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.Consumption
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.screens.price.PriceViewData
import java.util.Date

/**
 * priceData defaults to null when no price series is attached to this interval.
 */
data class ConsumptionViewData(
    val COPI: ConsumptionCopi,
    val end: Date,
    val kWh: Double,
    val start: Date,
    val type: ConsumptionIntervalType,
    val priceData: PriceViewData.ChartItemData? = null,
    val compareByYear: Boolean,
    val isConsumptionPriceButtonShown: Boolean,
    val reason: String,
    val accessibilityAnnouncement: String
) {
    /**
     * The price button shows only when canSeeConsumptionInDkk is true and either the interval is
     * YEARLY or compareByYear is false. For example, a non-YEARLY interval with compareByYear true
     * hides it even for users allowed to see DKK. reason becomes an empty string when the COPI
     * carries no reason.
     */
    constructor(consumption: Consumption,
                masterCOPI: ConsumptionCopi.ConsumptionCOPIViewData,
                consumptionIntervalType: ConsumptionIntervalType,
                pricePoints: PriceViewData.ChartItemData?,
                compareByYear: Boolean,
                selectedConsumptionPriceType: ConsumptionPriceType,
                canSeeConsumptionInDkk: Boolean,
                textManager: TextManager
    ) : this(
        COPI = ConsumptionCopi(consumption.COPI, masterCOPI, compareByYear, selectedConsumptionPriceType, consumptionIntervalType, textManager),
        end = consumption.end,
        kWh = consumption.kWh,
        start = consumption.start,
        type = consumptionIntervalType,
        priceData = pricePoints,
        compareByYear = compareByYear,
        isConsumptionPriceButtonShown = (consumptionIntervalType == ConsumptionIntervalType.YEARLY || !compareByYear) && canSeeConsumptionInDkk,
        reason = consumption.COPI.reason?.reasonText ?: "",
        accessibilityAnnouncement = getAccessibilityAnnouncement(
            consumption,
            masterCOPI,
            compareByYear,
            selectedConsumptionPriceType,
            consumptionIntervalType,
            textManager
        )
    )
}
