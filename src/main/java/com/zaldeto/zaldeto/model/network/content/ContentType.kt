/*
 * Lists the kinds of page content, with Gson mapping each listed JSON string to its constant.
 */
package com.zaldeto.zaldeto.model.network.content

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class ContentType {
    @SerializedName("Link") LINK,
    @SerializedName("Text") TEXT,
    @SerializedName("URL") URL,
    @SerializedName("Form") FORM,
    /**
     * With no SerializedName, Gson matches this constant only by its own name.
     */
    NEW_VIEW,
    @SerializedName("EnergyUsage") ENERGY_USAGE,
    @SerializedDefaultValue UNKNOWN
}
