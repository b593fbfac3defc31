/*
 * Meter reading kinds named by their Gson wire values, with UNKNOWN marked by
 * SerializedDefaultValue instead.
 */
package com.zaldeto.zaldeto.model.types

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class ReadingType {
    @SerializedName("remote") REMOTE,
    @SerializedName("manual") MANUAL,
    @SerializedDefaultValue UNKNOWN
}
