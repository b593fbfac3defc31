/*
 * A text item for a horizontal picker that shares the row's width equally with its siblings.
 */
package com.zaldeto.zaldeto.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ItemDynamicResolutionPickerBinding

class ResolutionPickerItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ItemDynamicResolutionPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The root's layout params are cast to `LinearLayout` params. Because of that, the item must
     * already sit in a `LinearLayout` parent. A width of 0 with a weight of 1 gives each such item
     * an equal share of the row.
     */
    fun set(context: Context, text: String, viewModel: BaseViewModel) {
        var params: LayoutParams = binding.root.layoutParams as LayoutParams
        params.width = 0
        params.weight = 1.0f
        binding.root.layoutParams = params
        binding.root.requestLayout()
        binding.text.text = text
    }

    /**
     * Returns the label that `set` last displayed.
     */
    fun getText(): String {
        return binding.text.text.toString()
    }
}
