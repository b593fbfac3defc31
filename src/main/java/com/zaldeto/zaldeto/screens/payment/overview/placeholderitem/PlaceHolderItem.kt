/*
 * Groupie list item for a placeholder row; it inflates item_placeholder and wraps it in its view
 * binding.
 */
package com.zaldeto.zaldeto.screens.payment.overview.placeholderitem

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemPlaceholderBinding
import com.xwray.groupie.viewbinding.BindableItem

class PlaceHolderItem : BindableItem<ItemPlaceholderBinding>() {
    /**
     * Left empty because the row carries no data, so nothing changes per position.
     */
    override fun bind(viewBinding: ItemPlaceholderBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_placeholder
    }

    override fun initializeViewBinding(view: View): ItemPlaceholderBinding {
        return ItemPlaceholderBinding.bind(view)
    }
}
