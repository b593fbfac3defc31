/*
 * Shows the subscription page for one metering point and forwards its two button presses to
 * PaymentFiViewModel. The page content and the metering point id come in through the secondary
 * constructor and are stored in ArgumentDelegate properties. setViewModel builds the view model
 * from the stored id, and onViewBound fills the toolbar, header, body and button from the page
 * object. Clicks become Input events on viewModel.input, and handleEvent ignores every output.
 */
package com.zaldeto.zaldeto.screens.payment.ficard

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.WebViewText
import com.zaldeto.zaldeto.databinding.ViewPaymentFiBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.PaymentMethodSubscriptionPage
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

class PaymentFiView() : BaseView<ViewPaymentFiBinding, PaymentFiViewModel>(ViewPaymentFiBinding::inflate) {

    /**
     * Writes both values through the ArgumentDelegate properties below rather than keeping them in
     * plain fields; the no-argument primary constructor is kept alongside.
     */
    constructor(paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage, meteringPointId: String) : this() {
        this.paymentMethodSubscriptionPage = paymentMethodSubscriptionPage
        this.meteringPointId = meteringPointId
    }

    override fun setViewModel() = PaymentFiViewModel(meteringPointId)

    private var paymentMethodSubscriptionPage by ArgumentDelegate<PaymentMethodSubscriptionPage>()
    private var meteringPointId by ArgumentDelegate<String>()

    override fun onViewBound(view: View, activity: Activity) {
        binding.toolbar.title = paymentMethodSubscriptionPage.backLabel
        binding.toolbar.navigationContentDescription = paymentMethodSubscriptionPage.backLabel
        // Fades the toolbar title in with a duration argument of 500, starting after the level-1
        // delay; the null-safe calls skip this when titleView is null.
        binding.toolbar.titleView?.fadeInIfInvisible(500)?.startDelay = getDelayForLevel(1)
        binding.toolbar.setNavigationOnClickListener { viewModel.input.onNext(PaymentFiViewModel.Input.BackButtonClick) }
        binding.headerTextView.text = paymentMethodSubscriptionPage.title
        // The description is optional, and when it is null the body view is left untouched. The
        // CSS file name passed with it styles the rendered text.
        if (paymentMethodSubscriptionPage.description != null)
            binding.bodyTextView.setText(paymentMethodSubscriptionPage.description!!, "andel_regular_cod_grey_16_px.css") {}
        binding.subscribe.text = paymentMethodSubscriptionPage.buttonLabel
        track(TrackingScreen.AddPaymentMethodFiCardScreen)
        binding.subscribe.setOnClickListener{
            // Sends the stored meteringPointId with the click, and the view model hands it on to
            // the model.
            viewModel.input.onNext(PaymentFiViewModel.Input.SubscribeClick(meteringPointId))
        }
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {}
}
