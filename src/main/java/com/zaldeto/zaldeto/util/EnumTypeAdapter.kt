/*
 * Gson deserializer that maps a JSON string to the enum constant whose SerializedName value or one
 * of its alternates matches. A first pass picks the constant marked SerializedDefaultValue as the
 * fallback. A second pass returns the first constant whose name matches. An unmatched string
 * yields the fallback, which stays null if no constant is marked.
 */
package com.zaldeto.zaldeto.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class EnumTypeAdapter<T : Enum<*>>(private val onError: ((Exception) -> Unit)? = null) : JsonDeserializer<T> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val clazz = typeOfT as Class<*>
        val jsonValue = json.asString
        val enumConstants = clazz.enumConstants as Array<out Enum<*>>?

        var returnValue: Enum<*>? = null
        if (enumConstants != null) {
            for (value in enumConstants) {
                val name = value.name
                // If several constants carry the marker, the last one in declaration order wins.
                var serializeField = clazz.getField(name).getAnnotation(SerializedDefaultValue::class.java)
                if (serializeField != null) {
                    returnValue = value
                }
            }
        }

        if (enumConstants != null) {
            for (value in enumConstants) {
                val name = value.name
                try {
                    val annotation = clazz.getField(name).getAnnotation(SerializedName::class.java)
                    if (annotation != null) {
                        val deserializeValue = annotation.value
                        val alternateValues = annotation.alternate

                        // The comparison is exact and case-sensitive, so "ACTIVE" does not match
                        // "active".
                        if (deserializeValue == jsonValue) {
                            return value as T
                        }

                        val possibleValues = alternateValues.filter { it == jsonValue }
                        if (possibleValues.isNotEmpty()) {
                            return value as T
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A reflection failure for one constant is reported, and the search moves on
                    // to the next constant.
                    onError?.invoke(e)
                }
            }
        }

        return returnValue as T
    }
}
