/*
 * Maps the Gson names numeric and text to keyboard types; UNKNOWN carries SerializedDefaultValue.
 */
package com.zaldeto.zaldeto.model.network.form

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class KeyboardType {
    @SerializedName("numeric") NUMERIC,
    @SerializedName("text") TEXT,
    @SerializedDefaultValue UNKNOWN
}
