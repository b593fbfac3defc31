/*
 * A RecyclerView whose rows handle touch themselves because interception is turned off. The two
 * shorter constructors chain down with a null attribute set and a zero default style attribute.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int,
) : RecyclerView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Never intercept touches, so they always reach the children.
        return false
    }
}
