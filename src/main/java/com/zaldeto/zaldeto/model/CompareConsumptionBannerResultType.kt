/*
 * Maps each JSON result string to an enum constant through Gson's SerializedName and gives every
 * outcome an Android resource id.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

/**
 * Missing-data cases point at drawables, while each below, average and above-average case points
 * at a raw resource.
 */
enum class CompareConsumptionBannerResultType(val resource: Int) {
    @SerializedName("missingDataHouse")
    MISSING_DATA_HOUSE(R.drawable.ic_compare_house_questionmark),

    @SerializedName("missingDataApartment")
    MISSING_DATA_APARTMENT(R.drawable.ic_compare_appartment_questionmark),

    @SerializedName("belowAverageHouse")
    BELOW_AVERAGE_HOUSE(R.raw.house_result_1),

    @SerializedName("belowAverageApartment")
    BELOW_AVERAGE_APARTMENT(R.raw.apartment_result_1),

    @SerializedName("averageHouse")
    AVERAGE_HOUSE(R.raw.house_result_2),

    @SerializedName("averageApartment")
    AVERAGE_APARTMENT(R.raw.apartment_result_2),

    @SerializedName("aboveAverageHouse")
    ABOVE_AVERAGE_HOUSE(R.raw.house_result_3),

    @SerializedName("aboveAverageApartment")
    ABOVE_AVERAGE_APARTMENT(R.raw.apartment_result_3),

    /**
     * UNKNOWN reuses the apartment_start raw resource rather than a result-specific one.
     */
    @SerializedDefaultValue
    UNKNOWN(R.raw.apartment_start)
}
