/*
 * One cell of the segmented row; it shows a label and exposes it back through text so the overlay
 * button can copy it.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zaldeto.zaldeto.databinding.ItemSegmentedButtonBinding

class SegmentedButtonItem : LinearLayout {

    private lateinit var binding: ItemSegmentedButtonBinding


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            ItemSegmentedButtonBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
    }

    val text get() = binding.text.text.toString()


    fun set(text: String, resolutionPickerAccessibilityText:String) {
        val params = binding.root.layoutParams as LayoutParams
        // Width 0 with weight 1 makes the cells share the parent LinearLayout's width equally; the
        // cast needs that parent to have set the params already.
        params.width = 0
        params.weight = 1f
        // For example, "Resolution" and "HD" give "Resolution HD".
        binding.root.contentDescription = resolutionPickerAccessibilityText + " " + text
        binding.root.layoutParams = params
        binding.root.requestLayout()
        binding.text.text = text
    }
}
