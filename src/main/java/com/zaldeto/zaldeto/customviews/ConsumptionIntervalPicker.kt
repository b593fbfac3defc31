/*
 * A horizontal picker that lets the user choose one of five consumption intervals (hour, day,
 * week, month, year) by tapping text labels. A tap or a call to setSelectedInterval goes through
 * handleSelection. handleSelection records the chosen label's id and greys the other labels. It
 * then either jumps or animates a highlight view under the chosen label while its text turns
 * white. Taps publish the matching ConsumptionIntervalType on onConsumptionIntervalSelected;
 * programmatic selection does not.
 */
package com.zaldeto.zaldeto.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewCustomConsumptionIntervalPickerBinding
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import dk.adaptmobile.amkotlinutil.extensions.visible
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConsumptionIntervalPicker : ConstraintLayout {

    /**
     * Holds the view id of the selected label, and a repeat selection of the same id is ignored;
     * it starts at 0 before anything is chosen.
     */
    private var currentlySelected = 0

    /**
     * A BehaviorSubject, so a new subscriber immediately receives the most recently selected
     * interval, if any.
     */
    val onConsumptionIntervalSelected = BehaviorSubject.create<ConsumptionIntervalType>()

    val white = ContextCompat.getColor(context, R.color.white_seas)
    val black = ContextCompat.getColor(context, R.color.black)

    /**
     * Each label property pushes its text straight into the bound TextView before storing it, so
     * the view and the field stay in step.
     */
    var savingTipHourLabel: String = ""
    set(value) {
        binding.savingTipHourLabel.text = value
        field = value
    }
    var dayLabel: String = ""
    set(value) {
        binding.dayLabel.text = value
        field = value
    }
    var weekLabel: String = ""
    set(value) {
        binding.weekLabel.text = value
        field = value
    }
    var monthLabel: String = ""
    set(value) {
        binding.monthLabel.text = value
        field = value
    }
    var yearLabel: String = ""
    set(value) {
        binding.yearLabel.text = value
        field = value
    }

    /**
     * Property initializers run before any secondary constructor body, so binding already exists
     * when init wires listeners and sizes the highlight.
     */
    val binding = ViewCustomConsumptionIntervalPickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var animationSet: AnimatorSet? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Both attrs and defStyle are passed in, but the obtained typed array is never read.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ConsumptionIntervalPicker,
                0, 0
        )

        binding.savingTipHourLabel.setOnClickListener(::handleSelection)
        binding.dayLabel.setOnClickListener(::handleSelection)
        binding.weekLabel.setOnClickListener(::handleSelection)
        binding.monthLabel.setOnClickListener(::handleSelection)
        binding.yearLabel.setOnClickListener(::handleSelection)

        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val mScale = context.resources.displayMetrics.density
        // Highlight width is a fifth of the physical screen plus 10, minus the container's end
        // padding divided by density. For example, 1080 px wide, density 3 and paddingEnd 30 give
        // 216 + 10 - 10 = 216.
        val padding = (screenWidth / 5 + 10 - binding.consumptionIntervalPickerContainer.paddingEnd / mScale).toInt()
        binding.selectedItem.layoutParams.width = padding
        // Colours the week label white at start, without setting currentlySelected or moving the
        // highlight.
        binding.weekLabel.setTextColor(ContextCompat.getColor(context, R.color.white_seas))
    }

    fun setSelectedInterval(type: ConsumptionIntervalType, animated: Boolean = true) {
        val view = when (type) {
            ConsumptionIntervalType.HOURLY -> binding.savingTipHourLabel
            ConsumptionIntervalType.DAILY -> binding.dayLabel
            ConsumptionIntervalType.WEEKLY -> binding.weekLabel
            ConsumptionIntervalType.MONTHLY -> binding.monthLabel
            ConsumptionIntervalType.YEARLY -> binding.yearLabel

            else -> return
        }

        // Passing false for triggerListeners keeps programmatic selection from echoing back to
        // subscribers.
        handleSelection(view, animated, false)
    }


    /**
     * The default arguments let this method serve directly as an OnClickListener, so every tap
     * animates and notifies.
     */
    private fun handleSelection(view: View, doAnimation: Boolean = true, triggerListeners: Boolean = true) {
        if (currentlySelected == view.id) return
        currentlySelected = view.id

        if (triggerListeners) {
            // Emission is posted to the main dispatcher, so subscribers see it after this method
            // has finished updating the view.
            GlobalScope.launch(Dispatchers.Main) {
                when (view.id) {
                    binding.savingTipHourLabel.id -> onConsumptionIntervalSelected.onNext(ConsumptionIntervalType.HOURLY)
                    binding.dayLabel.id -> onConsumptionIntervalSelected.onNext(ConsumptionIntervalType.DAILY)
                    binding.weekLabel.id -> onConsumptionIntervalSelected.onNext(ConsumptionIntervalType.WEEKLY)
                    binding.monthLabel.id -> onConsumptionIntervalSelected.onNext(ConsumptionIntervalType.MONTHLY)
                    binding.yearLabel.id -> onConsumptionIntervalSelected.onNext(ConsumptionIntervalType.YEARLY)
                }

            }
        }

        // Greys every label except the chosen one before the chosen one is coloured.
        cancelPreviousAnimations(view)

        // Stops any highlight animation still running from an earlier selection before starting a
        // new one.
        animationSet?.cancel()
        val textView: TextView = view as TextView
        if (!doAnimation) {
            textView.setTextColor(white)
            // The highlight sits 5 px left of the label's x, in both the instant and the animated
            // path.
            binding.selectedItem.x = textView.x - 5
            binding.selectedItem.visible()
        } else {
            // The text fades from black to white over 500 ms, while the highlight slides in 250
            // ms.
            val textColorAnimator = ObjectAnimator
                    .ofObject(
                            textView,
                            "textColor",
                            ArgbEvaluator(),
                            black,
                            white
                    )
                    .setDuration(500)

            val selectedItemBgAnimator = ObjectAnimator.ofFloat(
                    binding.selectedItem, "x",
                    binding.selectedItem.x,
                    textView.x - 5
            ).apply {
                duration = 250
            }


            animationSet = AnimatorSet().apply {
                playTogether(textColorAnimator, selectedItemBgAnimator)

                start()

                // The listener is attached after start(), so only the cancel callback does any
                // work.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // When a newer selection cancels this set, every label except this one is
                        // re-greyed.
                        cancelPreviousAnimations(textView)

                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
            }
        }
    }

    /**
     * Resets all five labels to the grey colour, skipping the one whose id matches exclude.
     */
    private fun cancelPreviousAnimations(exclude: View) {
        val toChange = listOf<TextView>(binding.savingTipHourLabel, binding.dayLabel, binding.weekLabel, binding.monthLabel, binding.yearLabel)
        val codGreyColor = ContextCompat.getColor(context, R.color.cod_grey)
        toChange.forEach {
            if (it.id == exclude.id) return@forEach
            it.setTextColor(codGreyColor)
        }
    }

}
