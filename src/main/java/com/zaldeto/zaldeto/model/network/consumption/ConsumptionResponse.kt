/*
 * Describes the JSON body of a consumption response: a list of consumption series, each tagged
 * with a resolution, plus a COPI block holding chart maxima, paging, labels, banners and toggles.
 * The nested types all hang off one root class, so one Gson call maps the whole response.
 */
package com.zaldeto.zaldeto.model.network.consumption

import com.zaldeto.zaldeto.model.Consumption
import com.zaldeto.zaldeto.model.Pagination
import com.zaldeto.zaldeto.model.PriceBanner
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.ReadingType
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

data class ConsumptionResponse(
    val data: List<Data>?,
    val readings: List<Any>?,
    val COPI: Copi
) {
    data class BannerItemWrapper(
            val banner: BannerItem,
            val viewMode: ViewModeType
    )

    /**
     * Nullable fields stay null when the server omits their keys.
     */
    data class Copi(
            val maximumConsumption: Double?,
            val maximumCompareConsumption: Double?,
            val maximumCurrentConsumption: Double?,
            val maximumCost: Double?,
            val previousPage: Pagination?,
            val nextPage: Pagination?,
            val priceBanner: PriceBanner?,
            val readingCharacteristics: ReadingType,
            val scrollIndex: Int?,
            val expectedConsumption: Double?,
            val displayConsumption: Double?,
            val labels: Label,
            val bannerItems: List<BannerItemWrapper>?,
            val compareHourlyConsumptionWithPriceToggleHidden: Boolean,
            val canSeeConsumptionInDkk: Boolean?,
            val maximumCurrentCost: Double?
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson can use it, and
     * keys missing from the JSON keep "" or null instead of being left unset.
     */
    data class Label(
            val resolutionHour: String = "",
            val resolutionDay: String = "",
            val resolutionWeek: String = "",
            val resolutionMonth: String = "",
            val resolutionQuarter: String = "",
            val resolutionYear: String = "",
            val dropdownElectricity: String = "",
            val dropdownGas: String = "",
            val expectedConsumption: String? = "",
            val dropdownConsumption: String? = "",
            val dropdownDkk: String? = "",
            val compareToggleHour: String = "",
            val compareToggle: String = "",
            val priceHeader: String? = null,
            val priceExplanation: String? = null
    )

    /**
     * The same no-arg constructor applies here: a missing resolution stays WEEKLY and missing
     * consumptions stay empty, though an explicit JSON null still overwrites them.
     */
    data class Data(
            var consumptions: List<Consumption> = emptyList(),
            val resolution: ConsumptionIntervalType? = ConsumptionIntervalType.WEEKLY
    )

    enum class ConsumptionViewModeType {
        // SerializedName maps JSON strings to constants, for example "tableView" becomes
        // TABLE_VIEW.
        @SerializedName("tableView")
        TABLE_VIEW,
        @SerializedName("graph")
        GRAPH,
        @SerializedDefaultValue
        UNKNOWN
    }

    enum class ViewModeType {
        /**
         * Matching is by exact string, so "Both" maps to BOTH while "both" matches no
         * SerializedName.
         */
        @SerializedName("Consumption")
        CONSUMPTION,
        @SerializedName("DKK")
        DKK,
        @SerializedName("Both")
        BOTH,
        @SerializedDefaultValue
        UNKNOWN
    }
}
