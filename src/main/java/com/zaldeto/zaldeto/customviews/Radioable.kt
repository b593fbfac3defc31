/*
 * A checkable item that can label itself by its position and report check changes.
 */
package com.zaldeto.zaldeto.customviews

import android.widget.Checkable

interface Radioable : Checkable {
    fun setContentDescription(index: Int, size: Int)
    fun setOnChangeListener(listener: (checked: Boolean) -> Unit)
}
