/*
 * Turns server consumption data into view data for a consumption bar chart.
 * ConsumptionCOPIViewData is built first from the response: it picks the chart-wide maximum for
 * the selected price type and derives three y-axis gridline values through getYAxisPoints, and its
 * getters format those values as strings. The outer constructor then takes one bar's
 * ConsumptionDataCopi plus that chart data, chooses kWh or DKK fields, and scales bar heights as
 * fractions of the shared maximum. Both constructors read global Store state (fuel type, price
 * type) when they run. The remaining nested classes copy compare-banner response models field by
 * field into view data.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.CompareBannerAnimation
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResult
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResultType
import com.zaldeto.zaldeto.model.ConsumptionDataCopi
import com.zaldeto.zaldeto.model.Pagination
import com.zaldeto.zaldeto.model.TakeTheTestButton
import com.zaldeto.zaldeto.model.TipsButton
import com.zaldeto.zaldeto.model.network.consumption.ConsumptionResponse
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.removeIfDecimal0

import dk.adaptmobile.amkotlinutil.extensions.orZero
import dk.adaptmobile.amkotlinutil.extensions.roundHalfUp

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * One bar of the chart, already resolved to the selected unit; the percent fields are fractions of
 * the chart maximum (a bar equal to the maximum gives 1.0), not 0 to 100 values.
 */
data class ConsumptionCopi(
    val xAxisLabel: String = "",
    val currentConsumptionPrefix: String = "",
    val currentConsumptionPrefixA11y: String = "",
    val currentConsumption: Double? = 0.0,
    val currentGasConsumption: String = "",
    val unit: String = "",
    val previousConsumption: Double? = null,
    val comparison: String? = null,
    val duplicateBarExplanation: String? = null,
    val pricePerUnit: Double? = null,
    val consumptionPercent: Double = 0.0,
    val consumptionPreviousPercent: Double,
    val showPrevious: Boolean = false,
    val isConsumptionAmountShown: Boolean = false,
    val unitAccessibility: String,
    val expectedConsumption: Double?,
    val expectedConsumptionPercentage: Double,
) {
    /**
     * Built per bar after the chart-wide ConsumptionCOPIViewData exists, because every percentage
     * divides by its maximumConsumption, which already holds the cost maximum in DKK mode. For
     * example, a bar of 3.0 against a maximum of 12.0 gives 0.25, and an expected consumption of
     * 6.0 gives an expectedConsumptionPercentage of 0.5. currentGasConsumption appends the
     * cubic-metre sign to displayConsumption after removeIfDecimal0.
     */
    constructor(
        copi: ConsumptionDataCopi,
        masterCOPI: ConsumptionCOPIViewData,
        compareByYear: Boolean,
        selectedConsumptionPriceType: ConsumptionPriceType,
        consumptionIntervalType: ConsumptionIntervalType,
        textManager: TextManager,
    ) : this(
        xAxisLabel = copi.xAxisLabel,
        currentConsumptionPrefix = if (selectedConsumptionPriceType == ConsumptionPriceType.KWH) {
            // The shown prefix and the accessibility prefix below are chosen by the same
            // price-type test, so spoken and visible text stay in the same unit.
            copi.currentConsumptionPrefix
        } else {
            copi.currentConsumptionInDkkPrefix
        },
        currentConsumptionPrefixA11y = if (selectedConsumptionPriceType == ConsumptionPriceType.KWH) {
            copi.currentConsumptionPrefixA11y
        } else {
            copi.currentConsumptionInDkkPrefixA11y
        },
        currentConsumption = if (compareByYear) {
            // In year comparison a non-null difference takes priority, so the bar shows the change
            // rather than the absolute value; only a null difference falls back to the price-type
            // value.
            copi.difference ?: when(selectedConsumptionPriceType) {
                ConsumptionPriceType.KWH -> copi.displayConsumption
                ConsumptionPriceType.DKK -> copi.consumptionInDkk
            }
        } else {
            // Outside year comparison the difference is ignored even when present.
            when(selectedConsumptionPriceType) {
                ConsumptionPriceType.KWH -> copi.displayConsumption
                ConsumptionPriceType.DKK -> copi.consumptionInDkk
            }
        },
        currentGasConsumption = copi.displayConsumption?.removeIfDecimal0() + " \u33A5",
        unit = if (compareByYear) copi.unit else when(selectedConsumptionPriceType) {
            // Year comparison always keeps the kWh unit and comparison text; only the
            // non-comparison path switches to unitDkk and correspondToDkk.
            ConsumptionPriceType.KWH -> copi.unit
            ConsumptionPriceType.DKK -> copi.unitDkk
        },
        previousConsumption = copi.previousConsumption,
        comparison = if (compareByYear) copi.comparison else when(selectedConsumptionPriceType) {
            ConsumptionPriceType.KWH -> copi.correspondTo
            ConsumptionPriceType.DKK -> copi.correspondToDkk
        },
        duplicateBarExplanation = copi.duplicateBarExplanation,
        pricePerUnit = when(selectedConsumptionPriceType) {
            // isConsumptionAmountShown below checks copi.pricePerUnit directly, not this mapped
            // value, so DKK mode does not change that check.
            ConsumptionPriceType.KWH -> copi.pricePerUnit
            ConsumptionPriceType.DKK -> copi.consumptionInDkk
        },
        consumptionPercent = when(selectedConsumptionPriceType) {
            // The value must be above 0.0 and the maximum non-zero; a null value, through orZero,
            // ends in the 0.0 branch.
            ConsumptionPriceType.KWH -> if (!(copi.currentConsumption.orZero() <= 0.0) && masterCOPI.maximumConsumption.orZero() != 0.0)
                copi.currentConsumption.orZero() / masterCOPI.maximumConsumption.orZero()
            else 0.0
            // DKK bars divide by the same maximumConsumption field, which ConsumptionCOPIViewData
            // filled from maximumCost in DKK mode, so each view scales against a maximum in its
            // own unit.
            ConsumptionPriceType.DKK -> if (!(copi.consumptionInDkk.orZero() <= 0.0) && masterCOPI.maximumConsumption.orZero() != 0.0)
                copi.consumptionInDkk.orZero() / masterCOPI.maximumConsumption.orZero()
            else 0.0
        },
        consumptionPreviousPercent = copi.previousConsumption?.let { it / masterCOPI.maximumConsumption.orZero() } ?: 0.0,
        showPrevious = copi.previousConsumption != null,
        // Electricity hides the amount when only a previous value is available outside the hourly view
        isConsumptionAmountShown = when (Store.currentState().selectedFuelType) {
            // Reads the fuel type from the global Store when the bar is built, so the result
            // follows the store at that moment. Every clause inside must hold for the amount to be
            // hidden; e.g. a daily electricity bar with previous 4.0, no current value, no
            // difference and no price per unit is hidden.
            EnergyType.ELECTRICAL ->
                !(copi.difference == null && copi.pricePerUnit == null && (copi.currentConsumption == null || compareByYear) && consumptionIntervalType != ConsumptionIntervalType.HOURLY && copi.previousConsumption != null)
            else -> true
        },
        unitAccessibility = if (compareByYear) {
            copi.unit
        } else when(selectedConsumptionPriceType) {
            ConsumptionPriceType.KWH -> copi.unit
            // In DKK mode the spoken unit comes from a localized string resource instead of
            // unitDkk.
            ConsumptionPriceType.DKK -> textManager.getString(R.string.consumption_unit_content_description)
        },
        expectedConsumption = copi.expectedConsumption,
        expectedConsumptionPercentage =
            if (!(copi.expectedConsumption.orZero() <= 0.0) && masterCOPI.maximumConsumption.orZero() != 0.0)
                copi.expectedConsumption.orZero() / masterCOPI.maximumConsumption.orZero()
            else 0.0,
    )

    /**
     * Chart-wide values shared by all bars: the scaling maximum, paging links, banners, the scroll
     * index and three gridline heights in the same unit as the bars.
     */
    data class ConsumptionCOPIViewData(
        val maximumConsumption: Double? = null,
        val previousPage: Pagination? = null,
        val nextPage: Pagination? = null,
        val priceBanner: PriceBannerViewData? = null,
        val scrollIndex: Int? = null,
        val topAxisPercent: Double = 0.0,
        val midAxisPercent: Double = 0.0,
        val botAxisPercent: Double = 0.0,
        val label: ConsumptionResponse.Label = ConsumptionResponse.Label(),
        val compareHourlyConsumptionWithPriceToggleHidden: Boolean = true,
        val bannerItems: List<ConsumptionResponse.BannerItemWrapper> = emptyList(),
    ) {
        // Each of the three axis fields calls getYAxisPoints on the same maximum and keeps one
        // coordinate; a null maximum falls back to 0.05, which getYAxisPoints turns into a top of
        // 0.1.
        constructor(
            consumptionCopi: ConsumptionResponse.Copi,
            selectedConsumptionPriceType: ConsumptionPriceType,
        ) : this(
            maximumConsumption = when(selectedConsumptionPriceType) {
                // For kWh the maximum comes from getMaxConsumption over the current and compare
                // maximums; for DKK maximumCost is used unchanged and may stay null.
                ConsumptionPriceType.KWH ->
                    getMaxConsumption(consumptionCopi.maximumCurrentConsumption, consumptionCopi.maximumCompareConsumption)
                ConsumptionPriceType.DKK -> consumptionCopi.maximumCost
            },
            previousPage = consumptionCopi.previousPage,
            nextPage = consumptionCopi.nextPage,
            priceBanner = consumptionCopi.priceBanner?.let { PriceBannerViewData(it) },
            scrollIndex = consumptionCopi.scrollIndex,
            topAxisPercent = when(selectedConsumptionPriceType) {
                ConsumptionPriceType.KWH ->
                    getYAxisPoints((getMaxConsumption(consumptionCopi.maximumCurrentConsumption, consumptionCopi.maximumCompareConsumption))?: 0.05).top
                ConsumptionPriceType.DKK -> getYAxisPoints((consumptionCopi.maximumCost ?: 0.05)).top
            },
            midAxisPercent = when(selectedConsumptionPriceType) {
                ConsumptionPriceType.KWH ->
                    getYAxisPoints((getMaxConsumption(consumptionCopi.maximumCurrentConsumption, consumptionCopi.maximumCompareConsumption))?: 0.05).middle
                ConsumptionPriceType.DKK -> getYAxisPoints((consumptionCopi.maximumCost ?: 0.05)).middle
            },
            botAxisPercent = when(selectedConsumptionPriceType) {
                ConsumptionPriceType.KWH ->
                    getYAxisPoints((getMaxConsumption(consumptionCopi.maximumCurrentConsumption, consumptionCopi.maximumCompareConsumption))?: 0.05).bottom
                ConsumptionPriceType.DKK -> getYAxisPoints((consumptionCopi.maximumCost ?: 0.05)).bottom
            },
            label = consumptionCopi.labels,
            compareHourlyConsumptionWithPriceToggleHidden = consumptionCopi.compareHourlyConsumptionWithPriceToggleHidden,
            bannerItems = consumptionCopi.bannerItems?.filter {
                // Keeps items whose viewMode matches the Store's current price type or is BOTH;
                // this reads the Store rather than the selectedConsumptionPriceType parameter. A
                // null list becomes empty.
                it.viewMode == Store.currentState().selectedConsumptionPriceType.viewMode || it.viewMode == ConsumptionResponse.ViewModeType.BOTH } ?: emptyList(),
        )

        // Formats with up to three decimals, rounding toward positive infinity and using the
        // default locale's separator: 0.35 prints as 0.35 and 0.1234 as 0.124. A new DecimalFormat
        // is made on every read, and the two getters below format the same way.
        val topAxisPoint: String get() {
            val df = DecimalFormat("#.###")
            df.roundingMode = RoundingMode.CEILING
            return df.format(topAxisPercent).toString()
        }
        val midAxisPoint: String get() {
            val df = DecimalFormat("#.###")
            df.roundingMode = RoundingMode.CEILING
            return df.format(midAxisPercent).toString()
        }
        val botAxisPoint: String get() {
            val df = DecimalFormat("#.###")
            df.roundingMode = RoundingMode.CEILING
            return df.format(botAxisPercent).toString()
        }

        // Gridline values returned by getYAxisPoints: middle is half of top and bottom is 0.0.
        data class Point(
            val top: Double,
            val middle: Double,
            val bottom: Double,
        )

        companion object {
            // Rounds 66 % of the maximum to a step that suits its magnitude; the middle line sits at half the top
            fun getYAxisPoints(rawMaxConsumption: Double): Point {
                // A zero maximum is treated as 0.05 so a zero input still yields a nonzero top of
                // 0.1.
                var maxConsumption = if (rawMaxConsumption == 0.0) 0.05 else rawMaxConsumption
                var axisWidth: Double = 0.0

                // The top gridline is derived from two thirds of the maximum; e.g. a raw 12.0
                // becomes 7.92 before rounding.
                maxConsumption *= 0.66
                // The ranges share endpoints and when takes the first match, so 1.0 uses the
                // tenths rule and 10.0 the half-step rule. A scaled value below 0.0 or above
                // 99999.0 matches no branch and leaves axisWidth at 0.0.
                when {
                    (0.0..1.0).contains(maxConsumption) -> {
                        // Dividing and multiplying by 0.1 leaves the value about the same;
                        // setScale(1, UP) then rounds away from zero to one decimal, so 0.66
                        // becomes 0.7 and 0.033 becomes 0.1.
                        axisWidth = (maxConsumption / 0.1 * 0.1).toBigDecimal().setScale(1, RoundingMode.UP).toDouble()
                    }
                    (1.0..10.0).contains(maxConsumption) -> {
                        // Each higher band divides by its step, passes the quotient through
                        // roundHalfUp and multiplies back by the same step; the 50 to 100 and 100
                        // to 500 bands share a step of 10.
                        axisWidth = 0.5 * (maxConsumption / 0.5).roundHalfUp()
                    }
                    (10.0..50.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 1.0).roundHalfUp() * 1.0
                    }
                    (50.0..100.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 10.0).roundHalfUp() * 10.0
                    }
                    (100.0..500.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 10.0).roundHalfUp() * 10.0
                    }
                    (500.0..1_000.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 50.0).roundHalfUp() * 50.0
                    }
                    (1_000.0..5_000.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 500.0).roundHalfUp() * 500.0
                    }
                    (5_000.0..10_000.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 1_000.0).roundHalfUp() * 1_000.0
                    }
                    (10_000.0..50_000.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 5_000.0).roundHalfUp() * 5_000.0
                    }
                    (50_000.0..99999.0).contains(maxConsumption) -> {
                        axisWidth = (maxConsumption / 10_000.0).roundHalfUp() * 10_000.0
                    }
                }
                // With a raw maximum of 1.0 this returns 0.7, 0.35 and 0.0.
                return Point(
                    axisWidth,
                    axisWidth / 2,
                    0.0
                )
            }
        }

        // Maps the compare-banner result model, wrapping its button and animation in their
        // view-data types.
        data class ConsumptionCompareBannerResultViewData(
            val title: String,
            val body: String,
            val takeTheTestButton: TakeTheTestButtonViewData,
            val resultType: CompareConsumptionBannerResultType,
            val animation: AnimationViewData,
        ) {
            constructor(compareConsumptionBannerResult: CompareConsumptionBannerResult) : this(
                compareConsumptionBannerResult.title,
                compareConsumptionBannerResult.body,
                TakeTheTestButtonViewData(compareConsumptionBannerResult.takeTheTestButton),
                compareConsumptionBannerResult.resultType,
                AnimationViewData(compareConsumptionBannerResult.animation)
            )
        }

        // The animation field reuses the result-type enum, and the two animation texts may be null
        // while both headers are required.
        data class AnimationViewData(
            val animation: CompareConsumptionBannerResultType,
            val animationHeaderYourConsumption: String,
            val animationHeaderCompare: String,
            val animationTextYourConsumption: String?,
            val animationTextCompare: String?,
        ) {
            constructor(animation: CompareBannerAnimation) : this(
                animation.animation,
                animation.animationHeaderYourConsumption,
                animation.animationHeaderCompare,
                animation.animationTextYourConsumption,
                animation.animationTextCompare
            )
        }

        data class TakeTheTestButtonViewData(
            val label: String,
            val targetId: Int?,
            val target: RoutingTarget?,
        ) {
            constructor(takeTheTestButton: TakeTheTestButton) : this(
                takeTheTestButton.label,
                takeTheTestButton.targetId,
                takeTheTestButton.target
            )
        }

        // Copies the tips button model; only the label changes, by passing through addArrow.
        data class TipsButtonViewData(
            val label: String,
            val target: RoutingTarget?,
            val url: String?,
            val id: String?,
            val formId: Int?,
        ) {
            constructor(tipsButton: TipsButton) : this(
                addArrow(tipsButton.label),
                tipsButton.target,
                tipsButton.url,
                tipsButton.id,
                tipsButton.formId
            )
        }

        // Top-level compare banner; its constructor builds the result and tips button view data
        // from the response's nested models, so all four fields are required.
        data class ConsumptionCompareBannerViewData(
            val header: String,
            val body: String,
            val result: ConsumptionCompareBannerResultViewData,
            val tipsButton: TipsButtonViewData,
        ) {
            constructor(compareConsumptionBanner: CompareConsumptionBannerResponse) : this(
                compareConsumptionBanner.header,
                compareConsumptionBanner.body,
                ConsumptionCompareBannerResultViewData(compareConsumptionBanner.result),
                TipsButtonViewData(compareConsumptionBanner.tipsButton)
            )
        }
    }
}
