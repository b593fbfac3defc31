/*
 * Item animator that leaves the add and remove hooks empty, so row views are never moved or faded.
 */
package com.zaldeto.zaldeto.util

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class NoAnimation(interpolator: Interpolator = FastOutSlowInInterpolator()) : BaseItemAnimator() {

    /**
     * No start pose is set, so views keep their current translation and alpha.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        //Intentionally empty
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        //Intentionally empty
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        //Intentionally empty
    }
}
