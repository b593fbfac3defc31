/*
 * A Groupie list row for an empty payment state: it inflates the empty layout, binds it, then
 * shows the caller-supplied label in its single text view.
 */
package com.zaldeto.zaldeto.screens.payment.overview.empty

import android.view.View

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemPaymentEmptyBinding
import com.xwray.groupie.viewbinding.BindableItem

class EmptyItem(
    val label: String
) : BindableItem<ViewItemPaymentEmptyBinding>() {
    override fun getLayout(): Int {
        return R.layout.view_item_payment_empty
    }

    override fun bind(viewHolder: ViewItemPaymentEmptyBinding, position: Int) {
        viewHolder.paymentEmptyLabel.text = label
    }

    override fun initializeViewBinding(view: View): ViewItemPaymentEmptyBinding {
        return ViewItemPaymentEmptyBinding.bind(view)
    }
}
