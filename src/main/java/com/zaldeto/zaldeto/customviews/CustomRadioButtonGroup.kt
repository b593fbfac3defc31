/*
 * Hosts CustomRadioButtons in a container and keeps a single one checked. addView wires each new
 * button's change listener to handleCheckedState and stores the button in children under its
 * index, while views keeps insertion order. When a button is tapped, the group unchecks every
 * other indexed button and passes the chosen id, as a string, to its own listener.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaldeto.zaldeto.databinding.ViewItemOnboardingRadioPickerBinding

class CustomRadioButtonGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var changeListener: ((String) -> Unit)? = null
    private val views = mutableListOf<CustomRadioButton<*>>()
    private val children = mutableMapOf<Int, Radioable>()

    private val binding: ViewItemOnboardingRadioPickerBinding =
        ViewItemOnboardingRadioPickerBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    /**
     * A child whose id matches one already added is not inserted; its checked flag is copied onto
     * the existing button instead. Without a container, the child goes straight into this
     * FrameLayout with no listener or accessibility wiring.
     */
    fun addView(
        child: CustomRadioButton<*>, index: Int, isChecked: Boolean = false, groupSize: Int,
    ) {
        if (binding.radioGroupContainer == null) {
            super.addView(child, index)
            return
        }

        views.firstOrNull { child.id == it.id }?.let {
            it.setChecked(child.isChecked())
            return
        }

        children[index] = child.also {
            it.setOnChangeListener { checkedState ->
                handleCheckedState(index, checkedState)
            }

            it.setContentDescription(index, groupSize)

            // setChecked never calls the button's change listener, so preselecting a button does
            // not notify the group's listener.
            if (isChecked) {
                it.setChecked(true)
            }
        }

        binding.radioGroupContainer.addView(child, index)
        views.add(child)
    }

    fun clearRadioItems() {
        views.forEach {
            binding.radioGroupContainer.removeView(it)
        }
        views.clear()
    }

    private fun handleCheckedState(checkedIndex: Int, checkedState: Boolean) {
        val clickedView = children[checkedIndex]

        children.forEach {
            if (it.key == checkedIndex) {
                // A null id is reported as the string "null".
                changeListener?.invoke(views[checkedIndex].id.toString())
                clickedView?.setChecked(checkedState)
            } else {
                it.value.setChecked(false)
            }
        }
    }

    fun setOnChangeListener(listener: (String) -> Unit) {
        changeListener = listener
    }
}
