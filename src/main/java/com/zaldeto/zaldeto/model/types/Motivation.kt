/*
 * Enum of user motivations, each with an accessibility announcement; toString gives the wire name
 * and findForName maps display labels back to a constant.
 */
package com.zaldeto.zaldeto.model.types

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class Motivation(val accessibilityAnnouncement: String) {
    @SerializedName("economy") ECONOMY("Mest økonomi"),
    @SerializedName("environment") ENVIRONMENT("Mest klima"),
    @SerializedDefaultValue BOTH("50/50");

    override fun toString(): String {
        // Reflection reads the constant's SerializedName, so ECONOMY gives "economy", while BOTH
        // has none and falls back to "both".
        val serializedName = javaClass.getField(name).getAnnotation(SerializedName::class.java)
        return serializedName?.value?.takeIf { it.isNotEmpty() } ?: name.lowercase()
    }

    companion object {
        /**
         * Only the exact labels "Økonomi" and "Klima" match, and any other text yields BOTH.
         */
        fun findForName(name: String): Motivation = when (name) {
            "Økonomi" -> ECONOMY
            "Klima" -> ENVIRONMENT
            else -> BOTH
        }
    }
}
