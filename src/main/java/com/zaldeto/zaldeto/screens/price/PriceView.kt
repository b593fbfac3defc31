package com.zaldeto.zaldeto.screens.price

import android.view.View
import android.view.ViewGroup

internal fun ViewGroup.removeViewsWithTag(tag: String) {
    var viewWithTag = findViewWithTag<View>(tag)
    while (viewWithTag != null) {
        removeView(viewWithTag)
        viewWithTag = findViewWithTag(tag)
    }
}
