/*
 * Enum of view modes; Gson maps the JSON strings Native and Webview to its first two constants.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class ViewMode {
    @SerializedName("Native")
    NATIVE,
    @SerializedName("Webview")
    WEBVIEW,
    @SerializedDefaultValue
    UNKNOWN
}
