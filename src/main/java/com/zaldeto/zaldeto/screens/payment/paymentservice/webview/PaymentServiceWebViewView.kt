/*
 * Loads a URL given at construction into an embedded web view, under a toolbar whose title and
 * navigation description are the given back-button text. Both values are held in ArgumentDelegate
 * properties and are read in onViewBound. A tap on the toolbar's navigation icon becomes a
 * BackButtonClick input, which the view model turns into a back route.
 */
package com.zaldeto.zaldeto.screens.payment.paymentservice.webview

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewPaymentserviceWebviewBinding
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

class PaymentServiceWebViewView() :
    BaseView<ViewPaymentserviceWebviewBinding, PaymentServiceWebViewViewModel>(ViewPaymentserviceWebviewBinding::inflate) {

    /**
     * Callers use this constructor to supply the URL and label. The no-argument constructor leaves
     * both delegated properties unset.
     */
    constructor(
        url: String,
        backButtonText: String
    ) : this() {
        this.url = url
        this.backButtonText = backButtonText
    }

    private var url: String by ArgumentDelegate()
    private var backButtonText: String by ArgumentDelegate()

    override fun setViewModel() =
        PaymentServiceWebViewViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(PaymentServiceWebViewViewModel.Input.BackButtonClick)
        }

        binding.toolbar.title = backButtonText
        binding.toolbar.navigationContentDescription = backButtonText

        // Fades the title in over 500 ms, delayed by the level-1 delay. The safe calls skip this
        // when the toolbar has no title view.
        binding.toolbar.titleView
            ?.fadeInIfInvisible(500L)
            ?.apply { startDelay = getDelayForLevel(1) }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(PaymentServiceWebViewViewModel.Input.BackButtonClick)
        }

        // JavaScript is switched on before loadUrl, so scripts on the loaded page run from the
        // first load.
        binding.paymentServiceWebView.settings.javaScriptEnabled = true
        binding.paymentServiceWebView.loadUrl(url)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
    }
}
