/*
 * Shows a selectable row with a title, an optional description and a check indicator, and carries
 * a caller-chosen id of type T. The checked flag is kept in checkedState. setChecked and toggle
 * update it without animation. A tap goes through handleAnimatedSelection, which checks the row,
 * plays a circular reveal of the selected border from the indicator and notifies the listener. A
 * tap never unchecks the row; only setChecked does that, as CustomRadioButtonGroup does to keep a
 * single option selected.
 */
package com.zaldeto.zaldeto.customviews

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomRadioButtonBinding
import com.zaldeto.zaldeto.managers.TextManager
import dk.adaptmobile.amkotlinutil.extensions.setTextColorId
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import kotlin.math.hypot
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomRadioButton<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Radioable, KoinComponent {

    private val textManager: TextManager by inject()
    /**
     * CustomRadioButtonGroup uses this to spot duplicate buttons and reports it to its listener as
     * a string. It stays null unless the caller sets it.
     */
    var id: T? = null

    private val binding: ViewCustomRadioButtonBinding = ViewCustomRadioButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var title: String = ""
        set(value) {
            binding.headerTextView?.text = value
            field = value
        }

    var description: String = ""
        set(value) {
            // An empty description hides the label.
            binding.descriptionLabel?.text = value
            binding.descriptionLabel?.visibleIf(value.isNotEmpty())
            field = value
        }

    /**
     * Kotlin runs initialisers in declaration order, so this block runs before checkedState and
     * onChangeListener get their initialisers. checkedState still holds the JVM default false
     * here, which matches its declared value.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    private var checkedState: Boolean = false
    private var onChangeListener: ((Boolean) -> Unit)? = null

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) {
        // The radioTitle and radioDescription attributes go through the setters so the views
        // update. recycle in finally releases the TypedArray even if reading fails.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton, 0, 0).apply {
            try {
                getString(R.styleable.CustomRadioButton_radioTitle)?.let { title = it }
                getString(R.styleable.CustomRadioButton_radioDescription)?.let { description = it }
            } finally {
                recycle()
            }
        }
        // Applies the unchecked look when the view is created.
        changeCheckedState(checkedState, false)
        binding.addressItem.setOnClickListener {
            handleAnimatedSelection()
        }
    }

    override fun setContentDescription(index: Int, size: Int) {
        // index is zero-based, so the third of five buttons (index 2, size 5) passes "3" and "5"
        // to the formatted string.
        binding.addressItem.contentDescription =
            textManager.getFormattedString(
                R.string.radiobutton_accessibility_text,
                binding.headerTextView.text,
                (index + 1).toString(),
                size.toString(),
            )
    }

    override fun setOnChangeListener(listener: (Boolean) -> Unit) {
        onChangeListener = listener
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun toggle() {
        setChecked(!checkedState)
    }

    override fun setChecked(checked: Boolean) {
        // Returning early on an unchanged value keeps repeated calls, such as the group echoing
        // back a tap, from redoing the styling.
        if (checkedState == checked) {
            return
        }
        changeCheckedState(checked, false)
        checkedState = checked
    }

    /**
     * When isTouchEvent is true, the selected border and text colours are left untouched. Every
     * call shown passes false.
     */
    private fun changeCheckedState(isChecked: Boolean, isTouchEvent: Boolean) {
        if (isChecked) {
            binding.checkedIndicator.isChecked = true
            binding.addressItem.isSelected = true
            binding.takeIf { !isTouchEvent }?.apply {
                addressItemConstraint.setBackgroundResource(R.drawable.orsted_input_border_selected)
                descriptionLabel.setTextColorId(R.color.cod_grey)
                headerTextView.setTextColorId(R.color.cod_grey)
            }
        } else {
            binding.checkedIndicator.isChecked = false
            binding.addressItem.isSelected = false
            binding.addressItem.setBackgroundResource(R.drawable.andel_input_underline_notselected_address)
            binding.addressItemConstraint.background = null
            binding.descriptionLabel.setTextColorId(R.color.cod_grey)
            binding.headerTextView.setTextColorId(R.color.cod_grey)
        }
    }

    private fun handleAnimatedSelection() {
        // A row that is already checked ignores taps, so a tap can only select.
        if (checkedState) {
            return
        }

        // The flag is set before the listener runs. When the group calls setChecked(true) back on
        // this row, that call returns early, so the non-animated path does not override the
        // styling below.
        checkedState = true
        onChangeListener?.invoke(true)

        val colorBlack = ContextCompat.getColor(context, R.color.cod_grey)

        binding.addressItem.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        binding.addressItem.isSelected = true
        binding.checkedIndicator.isChecked = true
        binding.headerTextView.setTextColor(colorBlack)
        binding.descriptionLabel.setTextColor(colorBlack)

        revealAnimation(
            binding.addressItemConstraint, R.drawable.orsted_input_border_selected
        )
    }

    /**
     * The reveal grows from the indicator's diagonal to the target's diagonal, so the final circle
     * covers the whole view; for a 300 by 400 target the end radius is 500. The background is set
     * before the animation starts, so the new border is what gets revealed.
     */
    private fun revealAnimation(viewToAnimate: View, backgroundResource: Int): Animator {
        val endRadius = hypot(
            viewToAnimate.width.toDouble(),
            viewToAnimate.height.toDouble()
        ).toFloat()

        val startRadius = hypot(
            binding.checkedIndicator.width.toDouble(),
            binding.checkedIndicator.height.toDouble()
        ).toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(
            viewToAnimate,
            binding.checkedIndicator.x.toInt(),
            binding.checkedIndicator.y.toInt(),
            startRadius,
            endRadius
        )

        viewToAnimate.setBackgroundResource(backgroundResource)
        anim.start()
        return anim
    }
}
