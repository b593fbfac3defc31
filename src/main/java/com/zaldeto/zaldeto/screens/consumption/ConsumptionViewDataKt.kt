/*
 * Top-level helpers for the consumption screen, with the JVM class name fixed to
 * ConsumptionViewDataKt. They wrap an optional compare-banner response, compose a spoken summary
 * of one interval, and pick the maximum consumption, using the compare flags from the global Store
 * state.
 */
@file:JvmName("ConsumptionViewDataKt")

package com.zaldeto.zaldeto.screens.consumption

import android.text.Html
import com.zaldeto.zaldeto.customviews.ConsumptionCounter
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.Consumption
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.format
import kotlin.math.max

/**
 * Returns null when no banner response is given.
 */
fun compareConsumptionCompareBannerViewData(compareConsumptionBanner: CompareConsumptionBannerResponse?) = compareConsumptionBanner?.let {
    ConsumptionCopi.ConsumptionCOPIViewData.ConsumptionCompareBannerViewData(it)
}

fun getAccessibilityAnnouncement(
    consumption: Consumption,
    masterCOPI: ConsumptionCopi.ConsumptionCOPIViewData,
    compareByYear: Boolean,
    selectedConsumptionPriceType: ConsumptionPriceType,
    consumptionIntervalType: ConsumptionIntervalType,
    textManager: TextManager
): String {

    // Built with the same arguments the ConsumptionViewData constructor uses, so the spoken text
    // matches the visible values.
    val copi = ConsumptionCopi(consumption.COPI, masterCOPI, compareByYear, selectedConsumptionPriceType, consumptionIntervalType, textManager)

    val currentConsumptionPrefix = copi.currentConsumptionPrefixA11y
    // A missing current consumption is formatted as 0.
    val consumptionData = format(copi.currentConsumption?.toFloat() ?: 0f, ConsumptionCounter.CounterType.CONSUMPTION)
    val unit = copi.unitAccessibility
    // The comparison text may contain HTML markup. fromHtml turns it into plain text for the
    // screen reader, and null becomes empty.
    val compareText = Html.fromHtml(copi.comparison ?: "", Html.FROM_HTML_MODE_COMPACT)

    return "$currentConsumptionPrefix; $consumptionData $unit $compareText"
}

/**
 * When comparing by year or by price, it returns the larger of both maxima, treating null as 0.0.
 * For example, current 120.0 and compare null give 120.0. Otherwise it returns the current maximum
 * unchanged, which may be null.
 */
fun getMaxConsumption(maximumCurrentConsumption: Double?, maximumCompareConsumption: Double?): Double? = if(Store.currentState().consumption?.compareByYear == true || Store.currentState().consumption?.compareByPrice == true) {
    max(maximumCompareConsumption ?: 0.0, maximumCurrentConsumption ?: 0.0)
} else {
    maximumCurrentConsumption
}
