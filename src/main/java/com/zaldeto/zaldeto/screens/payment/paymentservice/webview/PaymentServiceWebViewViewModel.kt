/*
 * Turns the web view screen's only input, a back button click, into a single-step Routing.Back on
 * the shared routing stream.
 */
package com.zaldeto.zaldeto.screens.payment.paymentservice.webview

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.screens.Routing

class PaymentServiceWebViewViewModel : BaseViewModel() {

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClick -> {
                routing.onNext(Routing.Back())
            }
        }
    }

    sealed class Input : IInput {
        object BackButtonClick : Input()
    }
}
