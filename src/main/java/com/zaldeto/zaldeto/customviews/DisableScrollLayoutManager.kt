/*
 * Linear layout manager whose vertical scrolling is turned off by setting canScroll to false;
 * horizontal scrolling keeps the default behaviour.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DisableScrollLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    var canScroll: Boolean = true

    override fun canScrollVertically(): Boolean = canScroll && super.canScrollVertically()
}
