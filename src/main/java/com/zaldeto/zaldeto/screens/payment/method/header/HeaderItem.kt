/*
 * Header row in a Groupie list of payment methods, binding two strings into the view-binding of
 * the payment header layout.
 */
package com.zaldeto.zaldeto.screens.payment.method.header

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemPaymentHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class HeaderItem(private val header: String, private val title: String) :
        BindableItem<ViewItemPaymentHeaderBinding>() {
    override fun bind(holder: ViewItemPaymentHeaderBinding, position: Int) {
        // The constructor argument named title fills headerTextView, while header fills subHeader.
        holder.headerTextView.text = title
        holder.subHeader.text = header
    }

    override fun initializeViewBinding(view: View): ViewItemPaymentHeaderBinding {
        return ViewItemPaymentHeaderBinding.bind(view)
    }

    override fun getLayout() = R.layout.view_item_payment_header

}
