/*
 * Gson model of a date string with its timezone type (JSON "timezone_type") and timezone name.
 */
package com.zaldeto.zaldeto.model

import com.google.gson.annotations.SerializedName

data class DateField(
    val date: String,
    @SerializedName("timezone_type") val timezoneType: Int,
    val timezone: String
)
