/*
 * Maps JSON icon names to enum constants through Gson's SerializedName, and each constant to a
 * drawable resource.
 */
package com.zaldeto.zaldeto.model.network.home

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class BannerIconItem(val iconDrawable: Int) {

    @SerializedName("bell")
    BELL(R.drawable.ic_bell_black_outline),

    @SerializedName("bulb")
    BULB(R.drawable.ic_bulb_black_outline),

    @SerializedName("vacuumCleaner")
    VACUUM_CLEANER(R.drawable.ic_vacuum_blue_outline),

    /**
     * UNKNOWN has no JSON name and carries SerializedDefaultValue instead; it reuses the bell
     * drawable, so it looks the same as BELL.
     */
    @SerializedDefaultValue
    UNKNOWN(R.drawable.ic_bell_black_outline)
}
