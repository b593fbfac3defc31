/*
 * Lists the kinds of form component; Gson's SerializedName maps each JSON string, such as "text"
 * or "submitButton", to its constant.
 */
package com.zaldeto.zaldeto.model.network.form

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class ComponentType {

    @SerializedName("text")
    TEXT,
    @SerializedName("date")
    DATE,
    @SerializedName("numeric")
    NUMERIC,
    @SerializedName("submitButton")
    SUBMIT_BUTTON,
    @SerializedName("checkbox")
    CHECKBOX,
    @SerializedName("myAddress")
    MY_ADDRESS,
    @SerializedName("address")
    ADDRESS,
    @SerializedDefaultValue
    UNKNOWN;
}
