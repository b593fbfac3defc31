/*
 * Holds a page of price chart data parsed from JSON, with field names mapped through Gson
 * annotations. Each price entry has a date range, a certainty and display values with and without
 * transport. The response chooses which explanation texts to show from the certainty of its
 * entries. Its prices, price bounds and current hour index are mutable, so they can be changed
 * after parsing.
 */
package com.zaldeto.zaldeto.model.network.price

import com.zaldeto.zaldeto.model.PriceBanner
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PricePageResponse(
    val buttons: Buttons,
    var prices: List<PriceType>,
    val yAxisTitle: String,
    var minimumPrice: Float,
    var maximumPrice: Float,
    val nextPage: Pagination,
    val previousPage: Pagination,
    var currentHourIndex: Int?,
    val priceBanner: PriceBanner?,
    val explanationTitle: String,
    val explanationBody: String,
    val toggleExplanationText: String,
    val averagePriceExplanationText: String?,
    val resolutionHourly: String?,
    val resolutionDaily: String?,
    val expectedPriceExplanation: String,
    val explanationHaveForecastTitle: String,
    val explanationHaveForecastBody: String
) {
    /**
     * The result follows hasForecast on every call, so it tracks any later change to prices.
     */
    fun explanationAccessibilityTitle(): String {
        return if (hasForecast()) explanationHaveForecastTitle else explanationTitle
    }

    fun explanationAccessibilityBody(): String {
        return if (hasForecast()) explanationHaveForecastBody else explanationBody
    }

    /**
     * A single FORECAST entry is enough to return true. An empty list returns false, so the plain
     * explanation texts are used.
     */
    fun hasForecast(): Boolean {
        return prices.any { it.priceCertainty == PriceCertainty.FORECAST }
    }

    data class Buttons(
        val back: ButtonType
    )

    data class ButtonType(
        val label: String,
        val target: RoutingTarget
    )

    data class Pagination(
        val deliveryExternalId: String,
        val start: String?,
        val end: String?
    )

    /**
     * The JSON keys COPI, start_date, end_date and price_certainty are mapped onto camelCase
     * properties.
     */
    data class PriceType(
        val price: Number,
        @SerializedName("COPI")
        val copi: Copi,
        @SerializedName("start_date")
        val startDate: Date,
        @SerializedName("end_date")
        val endDate: Date,
        @SerializedName("price_certainty")
        val priceCertainty: PriceCertainty
    )

    data class Copi(
        val xAxisLabel: String,
        val pricePrefix: String,
        val priceExcludingTransport: Float,
        val priceDisplayExcludingTransport: String,
        val priceIncludingTransport: Float,
        val priceDisplayIncludingTransport: String,
        val unit: String,
        val itemHeader: String,
        val itemSubHeader: String,
        val avgDailyPriceIncludingTransport: Double?,
        val avgDailyPriceExcludingTransport: Double?
    )

    /**
     * UNKNOWN has index -1 and empty strings, so it matches neither HOURS (0) nor DAYS (1).
     */
    enum class AggregationType(val value: String, val index: Int, val trackingName: String) {
        HOURS("Hour", 0, "hourly"),
        DAYS("Day", 1, "daily"),
        UNKNOWN("", -1, "")
    }

    /**
     * The JSON values "Forecast" and "Actual" map to the first two constants.
     */
    enum class PriceCertainty {
        @SerializedName("Forecast")
        FORECAST,

        @SerializedName("Actual")
        ACTUAL,

        @SerializedDefaultValue
        UNKNOWN
    }
}
