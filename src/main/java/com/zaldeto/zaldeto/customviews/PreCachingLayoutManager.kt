/*
 * A `LinearLayoutManager` that lays out items beyond the visible area so that they are ready
 * before they scroll into view.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager(
    context: Context,
    private var extraLayoutSpace: Int,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * A value of zero or below falls back to the default, so 0 or -5 gives 600 and 1200 gives
     * 1200.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace <= 0) DEFAULT_EXTRA_LAYOUT_SPACE else extraLayoutSpace
    }

    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 600
    }

}
