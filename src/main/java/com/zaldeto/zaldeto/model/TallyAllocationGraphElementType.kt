/*
 * Allocation kinds, each tied to a color resource; serialized names map to the three known kinds.
 */
package com.zaldeto.zaldeto.model

import androidx.annotation.ColorRes
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class TallyAllocationGraphElementType(@ColorRes val color: Int) {
    @SerializedName("taxes") TAXES(R.color.limed_ash_seas),
    @SerializedName("vat") VAT(R.color.sunglow),
    @SerializedName("usage-and-subscription") USAGE_AND_SUBSCRIPTION(R.color.bahia_seas),
    /**
     * UNKNOWN reuses the color of USAGE_AND_SUBSCRIPTION, so the two draw the same.
     */
    @SerializedDefaultValue UNKNOWN(R.color.bahia_seas)
}
