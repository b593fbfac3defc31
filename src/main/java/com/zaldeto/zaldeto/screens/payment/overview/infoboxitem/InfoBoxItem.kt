/*
 * Shows an info box row built from InfoBoxViewData and sends its button click to the payment
 * overview view model's input stream. Groupie inflates the layout, builds the binding with
 * initializeViewBinding, then calls bind, which fills the three texts and sets up the click.
 */
package com.zaldeto.zaldeto.screens.payment.overview.infoboxitem

import android.view.View

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemSubscribeToPaymentAgreementBoxBinding
import com.zaldeto.zaldeto.screens.payment.overview.InfoBoxViewData
import com.zaldeto.zaldeto.screens.payment.overview.PaymentOverviewViewModel
import com.xwray.groupie.viewbinding.BindableItem

import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class InfoBoxItem(
    private val infoBoxViewData: InfoBoxViewData,
    val viewModel: PaymentOverviewViewModel
) : BindableItem<ItemSubscribeToPaymentAgreementBoxBinding>() {

    override fun getLayout(): Int = R.layout.item_subscribe_to_payment_agreement_box

    override fun bind(viewBinding: ItemSubscribeToPaymentAgreementBoxBinding, position: Int) {
        viewBinding.title.text = infoBoxViewData.title
        viewBinding.description.text = infoBoxViewData.body
        viewBinding.button.text = infoBoxViewData.btnText
        // The button and the bottom padding view are toggled by opposite conditions, so a box
        // without a button still gets spacing below its text.
        viewBinding.button.visibleIf(infoBoxViewData.isButtonShown)
        viewBinding.bottomPadding.visibleIf(!infoBoxViewData.isButtonShown)

        // The click sends target, content page id and URL as they are; the view model decides
        // which of them to act on.
        viewBinding.button.setOnClickListener {
            viewModel.input.onNext(
                PaymentOverviewViewModel.Input.OnInfoBoxItemClick(
                    infoBoxViewData.target,
                    infoBoxViewData.contentPageId,
                    infoBoxViewData.url
                )
            )
        }
    }

    override fun initializeViewBinding(view: View): ItemSubscribeToPaymentAgreementBoxBinding {
        return ItemSubscribeToPaymentAgreementBoxBinding.bind(view)
    }
}
