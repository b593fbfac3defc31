/*
 * Maps capitalized JSON banner type strings to enum constants through Gson's SerializedName.
 */
package com.zaldeto.zaldeto.model.network.home

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class BannerItemType {
    @SerializedName("Price")
    PRICE,

    @SerializedName("Tip")
    TIP,

    @SerializedName("Campaign")
    CAMPAIGN,

    @SerializedName("Custom")
    CUSTOM,

    /**
     * Has no JSON name; it carries SerializedDefaultValue instead.
     */
    @SerializedDefaultValue
    UNKNOWN
}
