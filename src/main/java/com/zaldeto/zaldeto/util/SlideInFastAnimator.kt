/*
 * Item animator in which added rows slide down from one row height above their slot while fading
 * in. Removed rows slide up by their own height while fading out. preAnimateAddImpl sets the
 * offset and transparency, and animateAddImpl then animates them to zero and full opacity.
 * Durations are the base class's add and remove durations, and delays come from its per-item
 * helpers.
 */
package com.zaldeto.zaldeto.util

import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class SlideInFastAnimator : BaseItemAnimator {
    /**
     * @param interpolator Interpolator used for add and remove animations.
     */
    constructor(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    constructor()

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = ViewCompat.animate(holder.itemView)
        animation.withLayer()
                .translationY((-holder.itemView.height).toFloat())
                .alpha(0f)
                .setDuration(removeDuration)
                .setInterpolator(interpolator)
                .setStartDelay(getRemoveDelay(holder))
                .start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // A 96-pixel row starts at -96, so it sits fully above its slot.
        holder.itemView.translationY = (-holder.itemView.height).toFloat()
        holder.itemView.alpha = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.animate(holder.itemView)
                .withLayer()
                .translationY(0f)
                .alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(interpolator)
                .setStartDelay(getAddDelay(holder))
                .start()
    }
}
