/*
 * Builds the display strings for the cheapest-period widget from a network response, showing base
 * or transport-inclusive prices depending on PrefsManager and putting dashes where period data is
 * missing.
 */
package com.zaldeto.zaldeto.widgets

import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.network.CheapestPeriodWidgetResponse
import com.zaldeto.zaldeto.util.roundTo

data class CheapestPeriodWidgetViewData(
    val header: String,
    val firstValue: String?,
    val secondValue: String?,
    val unit: String,
    val arrow: String,
    val priceText: String,
    val average: String,
    val meteringPointId: String?
) {
    /**
     * Maps the response field by field into the primary constructor.
     */
    constructor(
        cheapestPeriodWidgetResponse: CheapestPeriodWidgetResponse,
        prefsManager: PrefsManager
    ) : this(
        header = cheapestPeriodWidgetResponse.text,
        firstValue = cheapestPeriodWidgetResponse.cheapestPeriod
            ?.hourStartString
            .takeIf {
                // A missing or empty start hour becomes "-"; otherwise "14" shows as "14:00".
                !it.isNullOrEmpty()
            }?.plus(":00") ?: "-",
        secondValue = (cheapestPeriodWidgetResponse.cheapestPeriod?.hourEndString
            .takeIf {
                // The end hour gets the same fallback, and if either hour is missing, the arrow
                // becomes a colon.
                !it.isNullOrEmpty()
            }?.plus(":00") ?: "-"),
        unit = cheapestPeriodWidgetResponse.timeLabel,
        arrow = if (cheapestPeriodWidgetResponse.cheapestPeriod?.hourStartString.isNullOrEmpty() ||
            cheapestPeriodWidgetResponse.cheapestPeriod?.hourEndString.isNullOrEmpty()
        ) ":" else "→",
        priceText = cheapestPeriodWidgetResponse.averagePriceLabel,
        average = cheapestPeriodWidgetResponse.cheapestPeriod?.prices.takeIf { !it.isNullOrEmpty() }?.let { prices ->
            prices.map {
                // Averages the chosen price and rounds it to two decimals with a comma, so prices
                // 1.2 and 1.5 show as "1,35" plus the unit label; a null or empty list shows "-".
                if (prefsManager.showPriceWithTransport) it.totalPrice else it.basePrice
            }.average().roundTo(2)?.replace(".", ",") + " " + cheapestPeriodWidgetResponse.pricePrUnitLabel
        } ?: ("- " + cheapestPeriodWidgetResponse.pricePrUnitLabel),
        meteringPointId = cheapestPeriodWidgetResponse.meteringPointId
    )
}
