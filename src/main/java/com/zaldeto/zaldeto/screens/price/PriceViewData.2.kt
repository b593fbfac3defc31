package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.consumption.PriceBannerViewData
import com.zaldeto.zaldeto.util.roundUpToNearestHalf
import dk.adaptmobile.amkotlinutil.extensions.format

data class PriceViewData(
    val backButtonText: String,
    val backButtonTarget: RoutingTarget,
    val currentHourIndex: Int?,
    val minPrice: Float,
    val maxPrice: Float,
    val showTransport: Boolean,
    val yAxisTitle: String,
    val priceBanner: PriceBannerViewData?,
    val chartData: List<ChartItem>,
    val explanationTitle: String,
    val explanationBody: String,
    val explanationAccessibilityText: String,
    val toggleExplanationText: String,
    val resolutionDailyText: String?,
    val resolutionHourlyText: String?,
    val showAverageLine: Boolean,
    val expectedPriceExplanation: String,
    val hasForecast: Boolean,
    val resolutionPickerAccessibilityText: String,
    val switchContentDescription: String,
) {
    constructor(
        response: PricePageResponse,
        showTransport: Boolean,
        isSelectedIndex: Int,
        currentHourIndex: Int?,
        textManager: TextManager
    ) : this(
        backButtonText = response.buttons.back.label,
        backButtonTarget = response.buttons.back.target,
        currentHourIndex = currentHourIndex ?: response.currentHourIndex,
        minPrice = setMinPrice(response.minimumPrice),
        maxPrice = response.maximumPrice.roundUpToNearestHalf(),
        showTransport = showTransport,
        yAxisTitle = response.yAxisTitle,
        priceBanner = response.priceBanner?.let { PriceBannerViewData(it) },
        chartData = response.prices.map {
            val chartMaxPrice = response.maximumPrice.roundUpToNearestHalf()
            val chartMinPrice = setMinPrice(response.minimumPrice)
            ChartItem(
                includingTransport = ChartItemData(
                    currentPoint = ChartItemDataPoint(it, true, textManager),
                    maxPrice = chartMaxPrice,
                    minPrice = chartMinPrice,
                ),
                excludingTransport = ChartItemData(
                    currentPoint = ChartItemDataPoint(it, false, textManager),
                    maxPrice = chartMaxPrice,
                    minPrice = chartMinPrice,
                ),
                priceCertainty = it.priceCertainty,
                // The id is derived from the formatted start date of the price point
                id = it.startDate.format("yyyy-MM-dd'T'HH:mm:ss").hashCode().toLong(),
            )
        },
        explanationTitle = response.explanationAccessibilityTitle(),
        explanationBody = response.explanationAccessibilityBody(),
        explanationAccessibilityText = "${response.explanationAccessibilityTitle()} ${response.explanationAccessibilityBody()}",
        toggleExplanationText = response.toggleExplanationText,
        resolutionDailyText = response.resolutionDaily,
        resolutionHourlyText = response.resolutionHourly,
        showAverageLine = isSelectedIndex == 0,
        expectedPriceExplanation = response.expectedPriceExplanation,
        hasForecast = response.hasForecast(),
        resolutionPickerAccessibilityText = textManager.getString(R.string.consumption_resolution_content_description),
        switchContentDescription =
            if (showTransport) {
                textManager.getString(R.string.price_switch_content_description_transport)
            } else {
                textManager.getString(R.string.price_switch_content_description_no_transport)
            }
    )

    data class ChartItem(
        var includingTransport: ChartItemData,
        var excludingTransport: ChartItemData,
        val priceCertainty: PricePageResponse.PriceCertainty,
        val id: Long,
    )

    data class ChartItemData(
        var currentPoint: ChartItemDataPoint,
        val maxPrice: Float,
        val minPrice: Float,
    )

    data class ChartItemDataPoint(
        val pricePrefix: String? = null,
        val xLabel: String? = null,
        val price: Float,
        val priceDisplay: String? = null,
        val avgPrice: Float? = null,
        val accessibilityTextIncludeTransport: String? = null,
        val accessibilityTextExcludingTransport: String? = null,
    ) {
        constructor(
            priceType: PricePageResponse.PriceType,
            includeTransport: Boolean,
            textManager: TextManager
        ) : this(
            pricePrefix = priceType.copi.pricePrefix,
            xLabel = priceType.copi.xAxisLabel,
            price = if (includeTransport) priceType.copi.priceIncludingTransport else priceType.copi.priceExcludingTransport,
            priceDisplay = if (includeTransport) priceType.copi.priceDisplayIncludingTransport else priceType.copi.priceDisplayExcludingTransport,
            avgPrice = if (includeTransport) priceType.copi.avgDailyPriceIncludingTransport?.toFloat() else priceType.copi.avgDailyPriceExcludingTransport?.toFloat(),
            accessibilityTextIncludeTransport = "${priceType.copi.pricePrefix.replace("\\n", "")} ${priceType.copi.priceDisplayIncludingTransport.replace(".", textManager.getString(R.string.price_header_announcement_comma))} ${priceType.copi.unit} ${textManager.getString(R.string.price_header_with_transport)}",
            accessibilityTextExcludingTransport = "${priceType.copi.pricePrefix.replace("\\n", "")} ${priceType.copi.priceDisplayExcludingTransport.replace(".", textManager.getString(R.string.price_header_announcement_comma))} ${priceType.copi.unit} ${textManager.getString(R.string.price_header_without_transport)}"
        )
    }
}
