/*
 * Lists the home animation types, and Gson reads each one from the server string in its
 * @SerializedName annotation.
 */
package com.zaldeto.zaldeto.model.network.home

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class HomeAnimationType {
    @SerializedName("Nykunde")
    NEW_CUSTOMER,

    @SerializedName("IkkeKundeMere")
    NOT_CUSTOMER_ANYMORE,

    @SerializedName("MultiGenerisk")
    MULTI_GENERIC,

    @SerializedName("Gennemsnitlig")
    AVERAGE,

    @SerializedName("BrugerMere1")
    USES_MORE_ONE,

    @SerializedName("BrugerMere2")
    USES_MORE_TWO,

    @SerializedName("Lavtforbrug")
    LOW_USAGE,

    @SerializedDefaultValue
    UNKNOWN
}
