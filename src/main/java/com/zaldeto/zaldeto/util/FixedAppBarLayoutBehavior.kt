/*
 * AppBarLayout behavior that blocks dragging the app bar itself unless the system font scale
 * exceeds 1. The font scale is read again on each drag check.
 */
package com.zaldeto.zaldeto.util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class FixedAppBarLayoutBehavior(context: Context, attrs: AttributeSet?): AppBarLayout.Behavior(context, attrs) {

    /**
     * For creating the behavior from code, with no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                // Allow dragging the AppBarLayout only when FontSize is above 1.
                return context.resources.configuration.fontScale > 1
            }
        })
    }
}
