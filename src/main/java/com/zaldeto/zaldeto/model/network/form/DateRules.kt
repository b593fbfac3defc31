/*
 * Date selection rules; Gson maps "onlyWeekdays" and "all" to constants, with UNKNOWN as a further
 * value.
 */
package com.zaldeto.zaldeto.model.network.form

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class DateRules {
    @SerializedName("onlyWeekdays")
    ONLYWEEKDAYS,

    @SerializedName("all")
    ALL,

    @SerializedDefaultValue
    UNKNOWN;
}
