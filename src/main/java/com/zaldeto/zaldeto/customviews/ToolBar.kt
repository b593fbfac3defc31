/*
 * Toolbar whose title text view is kept but hidden, and which makes that hidden view answer
 * navigation clicks with a borderless ripple.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zaldeto.zaldeto.R
import dk.adaptmobile.amkotlinutil.extensions.invisible

class ToolBar : Toolbar {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ToolBar,
                0,
                0,
            )
        try {
            // A one-space title makes Toolbar create its title view while showing no text; with
            // back_button_visible true the title is set to null instead.
            title = if (typedArray.getBoolean(R.styleable.ToolBar_back_button_visible, false)) null else " "
            titleView?.invisible()
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } finally {
            typedArray.recycle()
        }
    }

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        super.setNavigationOnClickListener(listener)
        // The title view shares the navigation listener, so tapping it acts like the back button.
        titleView?.setOnClickListener(listener)
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        titleView?.setBackgroundResource(outValue.resourceId)
    }

    // The title text view is expected as the toolbar's second child
    val titleView get() = getChildAt(1) as TextView?
}
