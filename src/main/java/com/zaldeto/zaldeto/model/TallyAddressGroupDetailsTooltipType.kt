/*
 * Tooltip kinds: the serialized value "question" maps to QUESTION, and anything else falls to
 * UNKNOWN.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class TallyAddressGroupDetailsTooltipType {
    @SerializedName("question")
    QUESTION,
    /**
     * UNKNOWN carries the SerializedDefaultValue marker, unlike QUESTION.
     */
    @SerializedDefaultValue
    UNKNOWN,
}
