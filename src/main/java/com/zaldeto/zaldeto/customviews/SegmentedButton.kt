/*
 * Renders a row of selectable items with a single overlay button that slides over the chosen one.
 * set() rebuilds the item views only when the set of items changes, wiring each click to a fresh
 * PublishSubject, recording selectedItem and calling animateSelection. A default selection is
 * applied only while nothing is selected, and only after the container has been measured, because
 * the overlay copies the item's position and size.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.databinding.CustomSegmentedButtonBinding
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import io.reactivex.rxjava3.subjects.PublishSubject

class SegmentedButton : ConstraintLayout {
    private var selectedItem: SegmentedButtonType? = null
    private var itemViews = mutableMapOf<SegmentedButtonType, SegmentedButtonItem>()
    private lateinit var binding: CustomSegmentedButtonBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            CustomSegmentedButtonBinding.inflate(LayoutInflater.from(context), this)
    }


    fun <T : SegmentedButtonType> set(
        items: List<T>,
        defaultItem: T? = null,
        resolutionPickerAccessibilityText: String
    ): PublishSubject<T>? {
        // The same items in any order reuse the existing views and return null, so callers keep
        // the subject from the earlier call; for example, [A, B] after [B, A] rebuilds nothing.
        if (items.toSet() == itemViews.keys) {
            if (selectedItem !in items) {
                selectedItem = null
                handleDefaultItem(defaultItem)
            }
            return null
        }
        val eventSubject = PublishSubject.create<T>()


        removeViews()
        for (item in items) {
            val view = SegmentedButtonItem(context)
            // The item is added before set() so that it already has the layout params set() reads.
            binding.container.addView(view)
            view.set(item.label, resolutionPickerAccessibilityText)
            view.setOnClickListener {
                eventSubject.onNext(item)
                selectedItem = item
                animateSelection()
            }
            itemViews[item] = view
        }

        binding.container.afterLatestMeasured {
            handleDefaultItem(defaultItem)
        }
        return eventSubject
    }

    private fun <T : SegmentedButtonType> handleDefaultItem(defaultItem: T?) {
        if (defaultItem != null && selectedItem == null) {
            selectedItem = defaultItem
            animateSelection()
        }
    }

    private fun animateSelection() {
        // Only the horizontal move is animated, over 400 ms; y, size and text jump at once.
        val item = itemViews[selectedItem] ?: return
        binding.button.animate().apply {
            duration = 400
            translationX(item.x)
        }.start()
        binding.button.y = item.y
        binding.button.width = item.width
        binding.button.height = item.height
        binding.button.text = item.text
    }

    private fun removeViews() {
        binding.container.removeAllViews()
        itemViews.clear()
        // Clearing the selection lets handleDefaultItem apply the default after a rebuild.
        selectedItem = null
    }
}
