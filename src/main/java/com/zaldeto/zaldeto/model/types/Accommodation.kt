/*
 * Lists dwelling kinds that Gson reads by their SerializedName, with UNKOWN marked by
 * SerializedDefaultValue as the fallback. toString gives back the serialized name, and findForName
 * maps Danish labels to constants.
 */
package com.zaldeto.zaldeto.model.types

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class Accommodation {
    @SerializedName("apartment")
    APARTMENT,
    @SerializedName("house")
    HOUSE,
    @SerializedDefaultValue
    @Suppress("EnumNaming")
    UNKOWN;

    override fun toString(): String {
        val serializedName: SerializedName? = this::class.java.getField(name).getAnnotation(SerializedName::class.java)
        // UNKOWN has no SerializedName, so it falls back to its lowercased name, "unkown".
        return if (serializedName == null || serializedName.value == "") {
            name.lowercase(Locale.getDefault())
        } else
            serializedName.value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "hus" or any other text yields UNKOWN.
         */
        fun findForName(name: String): Accommodation = when(name) {
            "Hus" -> Accommodation.HOUSE
            "Lejlighed" -> Accommodation.APARTMENT
            else -> Accommodation.UNKOWN
        }
    }
}
