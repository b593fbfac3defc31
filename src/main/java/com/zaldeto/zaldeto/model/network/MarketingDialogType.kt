/*
 * Lists marketing dialog kinds, with Gson reading the JSON strings "Text" and "GetPush" as TEXT
 * and GET_PUSH.
 */
package com.zaldeto.zaldeto.model.network

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class MarketingDialogType {
    @SerializedName("Text") TEXT,
    @SerializedName("GetPush") GET_PUSH,
    @SerializedDefaultValue UNKNOWN
}
