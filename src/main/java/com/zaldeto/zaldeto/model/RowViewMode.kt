/*
 * Enumerates row colour states, which Gson reads from capitalized names such as "Grey".
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class RowViewMode {
    @SerializedName("Grey")
    GREY,

    @SerializedName("Green")
    GREEN,

    @SerializedName("Red")
    RED,

    @SerializedName("Yellow")
    YELLOW,

    /**
     * UNKNOWN carries the project's default-value annotation instead of a serialized name.
     */
    @SerializedDefaultValue
    UNKNOWN
}
