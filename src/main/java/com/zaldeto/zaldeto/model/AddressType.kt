/*
 * Gson serialized names map two address kinds onto constants, and UNKNOWN carries the
 * SerializedDefaultValue marker.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class AddressType {
    @SerializedName("adgangsadresse")
    ENTRANCE_ADDRESS,

    @SerializedName("adresse")
    ADDRESS,

    @SerializedDefaultValue
    UNKNOWN
}
