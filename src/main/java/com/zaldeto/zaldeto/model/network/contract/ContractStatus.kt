/*
 * Lists contract states, matched by Gson from lowercase JSON values through SerializedName.
 */
package com.zaldeto.zaldeto.model.network.contract

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class ContractStatus {

    @SerializedName("active") ACTIVE,
    @SerializedName("future") FUTURE,
    @SerializedName("inactive") INACTIVE,
    /**
     * UNKNOWN has no JSON name and carries the SerializedDefaultValue marker instead.
     */
    @SerializedDefaultValue UNKNOWN

}
