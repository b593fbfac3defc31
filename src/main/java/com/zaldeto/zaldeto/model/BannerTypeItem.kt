/*
 * Maps serialized banner type names to styling: each constant bundles a background colour
 * resource, a button style resource and a text colour resource, so a banner's look follows from
 * its type alone.
 */
package com.zaldeto.zaldeto.model

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.util.SerializedDefaultValue
import com.google.gson.annotations.SerializedName

enum class BannerTypeItem(@field:ColorRes val backgroundColor: Int, @field:StyleRes val buttonStyle:Int, @field:ColorRes val textColor: Int) {
    @SerializedName("Grey")
    GREY(
            backgroundColor = R.color.gallery_grey,
            buttonStyle = R.style.ButtonStylePrimary,
            textColor = R.color.black),

    @SerializedName("Azul")
    BLUE(
            backgroundColor = R.color.royal_blue,
            buttonStyle = R.style.ButtonWhiteOutline,
            textColor = R.color.white),

    /**
     * UNKNOWN reuses GREY's exact three resources, so it renders identically to a grey banner.
     */
    @SerializedDefaultValue
    UNKNOWN(
            backgroundColor = R.color.gallery_grey,
            buttonStyle = R.style.ButtonStylePrimary,
            textColor = R.color.black),
}
