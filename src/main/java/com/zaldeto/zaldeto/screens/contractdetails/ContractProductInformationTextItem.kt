/*
 * A list row that shows one line of product information, bound through view binding to the
 * view_item_productinformation_text layout.
 */
package com.zaldeto.zaldeto.screens.contractdetails

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemProductinformationTextBinding
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.visible

class ContractProductInformationTextItem(
    private val text: String
) : BindableItem<ViewItemProductinformationTextBinding>() {

    /**
     * Sets the text with the named stylesheet and makes the mark visible on every bind, so a
     * recycled row still shows the mark.
     */
    override fun bind(viewBinding: ViewItemProductinformationTextBinding, position: Int) {
        viewBinding.productInformation.setText(text, "andel_regular_cod_grey_16_px.css")
        viewBinding.productInformationMark.visible()
    }

    override fun initializeViewBinding(view: View): ViewItemProductinformationTextBinding {
        return ViewItemProductinformationTextBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.view_item_productinformation_text
    }
}
