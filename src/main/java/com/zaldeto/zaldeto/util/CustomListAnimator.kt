/*
 * Animates RecyclerView rows. Added rows start 50 pixels lower and transparent, then rise into
 * place and fade in. Removed rows slide down by their own height while fading out. Both animations
 * run for 500 ms, and the base class delays each item.
 */
package com.zaldeto.zaldeto.util

import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class CustomListAnimator(interpolator: Interpolator = FastOutSlowInInterpolator()) : BaseItemAnimator() {

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // Sets the start pose that animateAddImpl brings back to zero offset and full opacity.
        holder.itemView.translationY = 50f
        holder.itemView.alpha = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.animate(holder.itemView)
                .translationY(0f)
                .alpha(1f)
                .setDuration(animationDuration)
                .setInterpolator(interpolator)
                .setStartDelay(getAddDelay(holder))
                .withLayer()
                .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.animate(holder.itemView)
                .translationY((holder.itemView.height).toFloat())
                .alpha(0f)
                .setDuration(animationDuration)
                .setInterpolator(interpolator)
                .setStartDelay(getRemoveDelay(holder))
                .withLayer()
                .start()
    }

    companion object {
        const val animationDuration = 500L
    }
}
