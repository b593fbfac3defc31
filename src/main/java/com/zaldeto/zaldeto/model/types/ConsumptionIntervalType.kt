/*
 * Lists the consumption intervals a segmented button offers. Each interval has its API type
 * string, a shownAmount and a label. Gson reads the lowercase names, and any other value maps to
 * UNKNOWN through SerializedDefaultValue.
 */
package com.zaldeto.zaldeto.model.types

import com.zaldeto.zaldeto.customviews.SegmentedButtonType
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

/**
 * shownAmount differs per interval: HOURLY and MONTHLY use 12, DAILY 7, WEEKLY and YEARLY 5,
 * QUARTERLY 4 and UNKNOWN -1.
 */
enum class ConsumptionIntervalType(val type: String, val shownAmount: Int) : SegmentedButtonType {
    @SerializedName("hourly")
    HOURLY("hourly", 12) {
        // label is an overridden var on an enum singleton, so a runtime change is seen by every
        // user of that constant.
        override var label: String = "Timer"
        },
    @SerializedName("daily")
    DAILY("daily", 7) {
        override var label: String = "Dage"
    },
    @SerializedName("weekly")
    WEEKLY("weekly", 5) {
        override var label: String = "Uger"
    },
    @SerializedName("monthly")
    MONTHLY("monthly", 12) {
        override var label: String = "Måneder"
    },
    @SerializedName("yearly")
    YEARLY("yearly", 5) {
        override var label: String = "År"
    },
    @SerializedName("quarterly")
    QUARTERLY("quarterly", 4) {
        override var label: String = "Kvartal"
    },
    @SerializedDefaultValue
    UNKNOWN("", -1) {
        override var label: String = ""
        }
}
