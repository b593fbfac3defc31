/*
 * Holds the display values for one item of the CO2-saving chart, built from a network Distribution
 * by the secondary constructor. That constructor derives a stable id from the start time and
 * formats the cost with German separators. It scales the green share to 0–100 and divides the cost
 * by the rounded-up maximum cost. It also assembles two accessibility strings, passing them
 * through HtmlCompat so that any markup in the prefix or string resources is stripped.
 */
package com.zaldeto.zaldeto.screens.saveco2

import androidx.core.text.HtmlCompat
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.network.co2.Distribution
import com.zaldeto.zaldeto.model.network.co2.EnergyTypes
import com.zaldeto.zaldeto.util.roundUpToInt
import dk.adaptmobile.amkotlinutil.extensions.format
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * percentageText and currentGreenPercentage carry the same value on different scales: for example
 * 0.734 and 73.4.
 */
data class SaveCo2ItemViewData(
    val id: Long,
    val xAxisText: String,
    val currentGreenPercentage: Double,
    val cost: String,
    val headerText: String,
    val percentageText: Double,
    val pricePercentage: Double,
    val energyTypeList: List<EnergyType>,
    val saveCo2contentDescription: String,
    val headerContentDescription: String
) {
    /**
     * The id is the hash of the start time formatted to the second, so equal start times give
     * equal ids. The cost string uses German grouping: 1234.5 gives "1.234,5". pricePercentage
     * divides a Double by an Int, so a zero divisor gives Infinity or NaN rather than an
     * exception.
     */
    constructor(
        distribution: Distribution,
        maximumCost: Double,
        periodValuePostfixKr: String,
        energyTypes: EnergyTypes,
        isWithPrice: Boolean,
        textManager: TextManager
    ) :
            this(
                distribution.start.format("yyyy-MM-dd'T'HH:mm:ss").hashCode().toLong(),
                distribution.xAxisLabel,
                distribution.currentGreenPct,
                DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.GERMAN)).format(distribution.cost) + " " + periodValuePostfixKr,
                distribution.currentGreenPctPrefix,
                distribution.currentGreenPct * 100.0,
                distribution.cost / maximumCost.roundUpToInt(),
                distribution.powerConsumptionBreakdown.generateEnergyTypeList(energyTypes),
                when (isWithPrice) {
                    // With price, the description adds the answers text, the cost and its postfix.
                    // DecimalFormat("#") rounds half-even: 0.725 gives 72 and 0.735 gives 74.
                    true -> HtmlCompat.fromHtml(
                        "${distribution.currentGreenPctPrefix} ${DecimalFormat("#").format(distribution.currentGreenPct * 100.0).toInt()} ${textManager.getString(
                            R.string.saveCo2_content_description_percentage
                        )} ${textManager.getString(
                            R.string.saveCo2_content_description_answers
                        )} ${DecimalFormat(
                            "#,###.##", DecimalFormatSymbols(
                                Locale.GERMAN
                            )
                        ).format(
                            distribution.cost
                        )} ${periodValuePostfixKr} ${textManager.getString(
                            R.string.saveCo2_content_description_electricity
                        )} ${distribution.powerConsumptionBreakdown.generateEnergyTypeList(energyTypes).getGreenEnergyContentDescription()}", HtmlCompat.FROM_HTML_MODE_COMPACT
                    ).toString()
                    // Without price, the cost part is left out and only the percentage and
                    // green-energy description remain.
                    false -> HtmlCompat.fromHtml(
                        "${distribution.currentGreenPctPrefix} ${DecimalFormat("#").format(distribution.currentGreenPct * 100.0).toInt()} ${textManager.getString(
                            R.string.saveCo2_content_description_percentage
                        )} ${textManager.getString(
                            R.string.saveCo2_content_description_electricity
                        )} ${distribution.powerConsumptionBreakdown.generateEnergyTypeList(energyTypes).getGreenEnergyContentDescription()}", HtmlCompat.FROM_HTML_MODE_COMPACT
                    ).toString()
                },
                HtmlCompat.fromHtml(
                    distribution.currentGreenPctPrefix + " " + DecimalFormat("#").format(
                        distribution.currentGreenPct * 100.0
                    ).toInt() + " " + textManager.getString(
                        R.string.saveCo2_content_description_percentage
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString()
            )
}
