/*
 * Gson model of a numbered price and its valid-from time (JSON "valid_from"), defaulting to empty
 * strings and zero.
 */
package com.zaldeto.zaldeto.model

import com.google.gson.annotations.SerializedName

data class ElectricityPrice(
    val number: String = "",
    @SerializedName("valid_from") val validFrom: String = "",
    val price: Double = 0.0
)
