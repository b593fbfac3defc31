/*
 * Lists web target types; Gson maps the names "InApp" and "ExternalBrowser" to the first two
 * constants through their SerializedName annotations.
 */
package com.zaldeto.zaldeto.model.network

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class WebTargetType {

    @SerializedName("InApp")
    IN_APP,

    @SerializedName("ExternalBrowser")
    EXTERNAL_BROWSER,

    @SerializedDefaultValue
    UNKNOWN
}
