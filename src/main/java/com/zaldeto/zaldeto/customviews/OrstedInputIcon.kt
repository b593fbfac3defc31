/*
 * Pairs each input-field status icon with a drawable and the colour resource used to tint it.
 */
package com.zaldeto.zaldeto.customviews

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.zaldeto.zaldeto.R

sealed class OrstedInputIcon(@DrawableRes val icon: Int, @ColorRes val tintColor: Int) {
    data object Checkmark : OrstedInputIcon(R.drawable.ic_correct, R.color.ocean_green)
    data object Alert : OrstedInputIcon(R.drawable.ic_alert, R.color.burnt_sienna_red)
}
