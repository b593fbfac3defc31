/*
 * updateAmount formats a value for the chosen CounterType and, for values above 0.5, runs a 500 ms
 * ValueAnimator whose frames rewrite the text. The text color first comes from the
 * consumptionCounterTextColor attribute at construction and is then overwritten by every
 * updateAmount call. getStaticWidth measures formatted text with the view's typeface and letter
 * spacing without changing the view.
 */
package com.zaldeto.zaldeto.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomConsumptionCounterBinding
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.format
import com.zaldeto.zaldeto.util.spToPx

/**
 * Animated view which counts consumption in kwh and kwh price
 */

class ConsumptionCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CounterType {
        PRICE,
        CONSUMPTION,
        SAVE_CO2
    }

    private val binding: ViewCustomConsumptionCounterBinding

    init {
        // The binding is inflated without a parent and then added with addView, so the layout root
        // becomes this FrameLayout's child.
        binding = ViewCustomConsumptionCounterBinding.inflate(LayoutInflater.from(context))

        addView(binding.root)
        init(context, attrs, defStyleAttr)
    }

    /**
     * Reads the text color from the XML attributes, defaulting to white. The TypedArray is
     * recycled in finally so it is released even if reading throws.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ConsumptionCounter, 0, 0
        )
        try {
            binding.consumptionCounterAmount.setTextColor(
                array.getColor(R.styleable.ConsumptionCounter_consumptionCounterTextColor, Color.WHITE)
            )
        } finally {
            array.recycle()
        }
    }

    fun updateAmount(
        amount: Double?,
        animateCount: Boolean = true,
        @ColorRes textColor: Int = R.color.alabaster_off_white,
        counterType: CounterType
    ): Unit {
        binding.consumptionCounterAmount.setTextColor(
            ContextCompat.getColor(
                context,
                textColor
            )
        )
        // With no amount, the text is "-" when the store's selected price type is DKK and is
        // cleared otherwise.
        if (amount == null) {
            if (Store.currentState().selectedConsumptionPriceType == ConsumptionPriceType.DKK) {
                binding.consumptionCounterAmount.text = "-"
            } else {
                binding.consumptionCounterAmount.text = null
            }
        } else {
            // The formatted final value sets the maximum text length for every animation frame.
            val baseText = format(
                amount.toFloat(),
                counterType
            )
            // Values of 0.5 or less, or animateCount set to false, are shown directly without
            // animation.
            if (animateCount && amount > 0.5) {
                val valueTo = amount.toFloat()
                // The count covers the last 0.05, or 5 for SAVE_CO2. For example, 10.0 runs from
                // 9.95 to 10.0, and a SAVE_CO2 amount of 2.0 starts at -3.0.
                val valueFrom =
                    valueTo - (if (counterType == CounterType.SAVE_CO2) 5 else 0.05).toFloat()
                ValueAnimator.ofFloat(valueFrom, valueTo).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        (it.animatedValue as Float).let { value ->
                            format(value, counterType).let { counterText ->
                                if (counterText.length > baseText.length) {
                                    // A frame whose text is longer than the final text is cut to
                                    // the final length, so a 4-character baseText shows only the
                                    // first 4 characters of a 5-character frame.
                                    binding.consumptionCounterAmount.text =
                                        counterText.substring(0, baseText.length)
                                } else {
                                    binding.consumptionCounterAmount.text = counterText
                                }
                            }
                        }
                    }
                    start()
                }
            } else {
                binding.consumptionCounterAmount.text =
                    format(amount.toFloat(), counterType)
            }
        }
    }

    /**
     * Sets raw text without formatting; an animation still running from updateAmount keeps
     * overwriting it until its 500 ms end.
     */
    fun setText(text: String) {
        binding.consumptionCounterAmount.text = text
    }

    fun setFontSize(size: Float) {
        // The size is in dip units, so it doesn't follow the system font scale.
        binding.consumptionCounterAmount.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            size
        )
    }

    fun getStaticWidth(
        text: Float,
        context: Context,
        textSize: Float,
        counterType: CounterType = CounterType.CONSUMPTION
    ): Int {
        // The size goes through spToPx before measuring, and the measured width is truncated to an
        // Int.
        return Paint().apply {
            this.textSize = textSize.spToPx(context)
            typeface = binding.consumptionCounterAmount.typeface
            letterSpacing = binding.consumptionCounterAmount.letterSpacing
        }.measureText(format(text, counterType)).toInt()
    }
}
