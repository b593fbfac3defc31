/*
 * Two-option toggle: a selectedButton overlay sits over the left or right button and slides
 * between them over 400 ms, taking on the label of the side it covers. Labels come from the
 * leftButtonText and rightButtonText attributes. Clicks are exposed as RxBinding observables whose
 * doOnEach moves the overlay, so nothing animates until a caller subscribes.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewTwoWaysButtonBinding
import com.jakewharton.rxbinding4.view.clicks

class TwoWaysButton : ConstraintLayout {

    private var rightButtonText: String? = ""
        set(value) {
            field = value
            binding.rightButton.text = value
        }

    private var leftButtonText: String? = ""
        set (value) {
            field = value
            binding.leftButton.text = value
        }

    private val binding: ViewTwoWaysButtonBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        binding = ViewTwoWaysButtonBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TwoWaysButton, 0, 0)
        try {
            leftButtonText = typedArray.getString(R.styleable.TwoWaysButton_leftButtonText)
            rightButtonText = typedArray.getString(R.styleable.TwoWaysButton_rightButtonText)
        } finally {
            typedArray.recycle()
        }

        // The overlay starts on the left side with the left label.
        binding.selectedButton.text = leftButtonText
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reported as a Button so accessibility services announce it as a button.
        return Button::class.java.name
    }

    /**
     * A left click calls animateToRightButton, which moves the overlay back to translationX 0 and
     * shows the left label.
     */
    fun onLeftClick() = binding.leftButton.clicks()
        .doOnEach {
            animateToRightButton()
        }

    fun onRightClick() = binding.rightButton.clicks()
        .doOnEach {
            animateToLeftButton()
        }

    fun animateToLeftButton() {
        binding.selectedButton.text = rightButtonText
        binding.selectedButton.animate().apply {
            duration = 400
            // Shifting by the overlay's own width places it over the right half.
            translationX(binding.selectedButton.width.toFloat())
        }.start()
    }

    fun animateToRightButton() {
        binding.selectedButton.text = leftButtonText
        binding.selectedButton.animate().apply {
            duration = 400
            translationX(0f)
        }.start()
    }
}
