/*
 * Provides a FrameLayout that inflates an icon-and-title layout, fills it from the iconLabelIcon
 * and iconLabelTitle XML attributes, and lets code replace both later through iconRes and title.
 * The shorter constructors chain into the three-argument one, which inflates the binding before
 * reading the attributes so the views exist when they are set.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomIconLabelButtonBinding

class IconLabelButton : FrameLayout {
    private val binding: ViewCustomIconLabelButtonBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = ViewCustomIconLabelButtonBinding.inflate(LayoutInflater.from(context), this)

        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.IconLabelButton,
            0, 0).apply {

            try {
                // -1 marks an absent attribute, which leaves the layout's own image in place.
                val resourceId = getResourceId(R.styleable.IconLabelButton_iconLabelIcon, -1)
                if (resourceId != -1) {
                    binding.iconLabelButtonIcon.setImageResource(resourceId)
                }
                // A missing title attribute yields null, which leaves the title empty.
                binding.iconLabelButtonTitle.text = getString(R.styleable.IconLabelButton_iconLabelTitle)
            } finally {
                // Recycling in finally returns the TypedArray even if setting a view throws.
                recycle()
            }
        }
    }

    /**
     * Starts as null even when XML set an icon; assigning null keeps the current image.
     */
    var iconRes: Int? = null
        set(value) {
            if (value != null) {
                binding.iconLabelButtonIcon.setImageResource(value)
            }
            field = value
        }

    /**
     * Unlike iconRes, assigning null here clears the shown text.
     */
    var title: String? = null
        set(value) {
            binding.iconLabelButtonTitle.text = value

            field = value
        }
}
