/*
 * Wraps a switch control with a title text. The title is read from the SwitchButton styleable
 * attributes at construction and can be changed later through title, whose setter updates the
 * label.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomSwitchButtonBinding

class SwitchButton : FrameLayout {
    private val binding: ViewCustomSwitchButtonBinding

    val switch get() = binding.switchButtonButton

    var title: String? = null
        set(value) {
            binding.switchButtonTitle.text = value
            field = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated before init because the title setter writes into the binding.
        binding = ViewCustomSwitchButtonBinding.inflate(LayoutInflater.from(context), this)
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SwitchButton,
                0,
                0,
            )
        try {
            title = typedArray.getText(R.styleable.SwitchButton_title).toString()
        } finally {
            typedArray.recycle()
        }
    }
}
