/*
 * Enumerates heating kinds. Gson maps each JSON name to its constant through SerializedName, and
 * value repeats that same string.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class PowerHeatingType(val value: String)
{ 
    @SerializedName("heat_pump")
    HEAT_PUMP("heat_pump"),
    @SerializedName("radiator")
    RADIATOR("radiator"),
    @SerializedName("none")
    NONE("none"),

    /**
     * UNKNOWN has no SerializedName and is instead marked with the project's
     * SerializedDefaultValue annotation.
     */
    @SerializedDefaultValue
    UNKNOWN("unknown")

}
