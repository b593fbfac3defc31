/*
 * Lists result states, matched by Gson from capitalised JSON values like "Partial".
 */
package com.zaldeto.zaldeto.model.network.contract

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class Status {

    @SerializedName("Partial") PARTIAL,
    @SerializedName("Failed") FAILED,
    @SerializedName("Complete") COMPLETE,
    @SerializedDefaultValue UNKNOWN

}
