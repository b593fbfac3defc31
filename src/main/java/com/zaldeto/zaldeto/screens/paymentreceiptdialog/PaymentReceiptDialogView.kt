/*
 * Shows a payment receipt built from a ConfirmationPage. The page and the receipt flag pass from
 * the constructor into the view model created in setViewModel. That view model emits Render as
 * soon as it is built, and handleEvent answers it by filling the header, the body and the toolbar.
 * In onViewBound, the toolbar's click stream goes to the view model as an Events input, and the
 * view model decides how many screens to route back.
 */
package com.zaldeto.zaldeto.screens.paymentreceiptdialog

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewPaymentReceiptBinding
import com.zaldeto.zaldeto.model.ConfirmationPage
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

class PaymentReceiptDialogView() :
    BaseView<ViewPaymentReceiptBinding, PaymentReceiptDialogViewModel>(ViewPaymentReceiptBinding::inflate) {

    constructor(
        confirmationPage: ConfirmationPage,
        isMobilePayReceiptDialog: Boolean
    ) : this() {
        this.confirmationPage = confirmationPage
        this.isMobilePayReceiptDialog = isMobilePayReceiptDialog
    }

    /**
     * The page is nullable. When it is null, the view model emits no Render and renderPage never
     * runs.
     */
    private var confirmationPage: ConfirmationPage? by ArgumentDelegate()
    private var isMobilePayReceiptDialog: Boolean by ArgumentDelegate()

    override fun setViewModel() =
        PaymentReceiptDialogViewModel(confirmationPage, isMobilePayReceiptDialog)

    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(
            PaymentReceiptDialogViewModel.Input.Events(
                backButtonClicks = binding.toolbar.clicks()
            )
        )
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PaymentReceiptDialogViewModel.Output.Render -> {
                renderPage(output.confirmationPage)
            }
        }
    }

    private fun renderPage(confirmationPage: ConfirmationPage) {
        binding.headerTextView.text = confirmationPage.title

        // The description is rendered with the named stylesheet file. The trailing lambda is
        // empty, so nothing happens after the text is set.
        binding.bodyTextView.setText(
            confirmationPage.description,
            "andel_regular_cod_grey_16_px.css"
        ) {}

        binding.toolbar.title = confirmationPage.backLabel
        binding.toolbar.navigationContentDescription = confirmationPage.backLabel
        // The title view may be absent, hence the safe calls. Both the title and the header fade
        // in over 500 ms.
        binding.toolbar.titleView?.fadeInIfInvisible(500L)?.startDelay
        binding.headerTextView.fadeInIfInvisible(500L).startDelay
    }
}
