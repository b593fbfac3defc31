/*
 * Lists banner display modes. Gson maps the JSON names withPrice and text to constants, and
 * UNKNOWN carries SerializedDefaultValue.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class PriceBannerViewMode
{

    @SerializedName("withPrice")
    WITHPRICE,
    @SerializedName("text")
    TEXT,

    @SerializedDefaultValue
    UNKNOWN
}
