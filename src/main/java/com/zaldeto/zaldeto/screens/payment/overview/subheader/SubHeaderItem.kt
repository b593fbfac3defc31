/*
 * Groupie list item for a payment subheader row; bind writes the constructor text into the row's
 * title view.
 */
package com.zaldeto.zaldeto.screens.payment.overview.subheader

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemPaymentSubHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class SubHeaderItem(val text : String) : BindableItem<ItemPaymentSubHeaderBinding>() {
    override fun bind(viewHolder: ItemPaymentSubHeaderBinding, position: Int) {
        // This is set on every bind, so a recycled row always shows this item's text.
        viewHolder.paymentSubHeaderTitle.text = text
    }

    override fun initializeViewBinding(view: View): ItemPaymentSubHeaderBinding {
        return ItemPaymentSubHeaderBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_payment_sub_header
    }
}
