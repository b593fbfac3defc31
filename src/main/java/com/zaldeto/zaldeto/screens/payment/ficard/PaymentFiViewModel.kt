/*
 * Turns screen inputs into routing, loading and error signals. A back press goes straight to
 * Routing.Back. A subscribe click shows the loader and calls the model; on success it refreshes
 * the payment method page and the payment data on the main thread, then hides the loader and goes
 * back. On failure it logs, shows an error message, hides the loader and also goes back, so either
 * outcome leaves the screen.
 */
package com.zaldeto.zaldeto.screens.payment.ficard

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class PaymentFiViewModel(val meteringPointId: String) : BaseViewModel() {

    val model = PaymentFiModel()

    sealed class Input : BaseViewModel.IInput {
        object BackButtonClick : Input()
        data class SubscribeClick(val meteringPointId: String) : Input()
    }

    override fun handleInput(input: BaseViewModel.IInput) {
        when (input) {
            is Input.BackButtonClick -> {
                routing.onNext(Routing.Back())
            }
            is Input.SubscribeClick -> {
                loadingSimpleFast.onNext(true)
                model.createPaymentInvoiceSubscription(input.meteringPointId).subscribe({
                    // Refresh the payment method page and payment data before navigating back
                    GlobalScope.async(Dispatchers.Main) {
                        // The refresh uses the constructor's meteringPointId rather than the one
                        // in the click; these match because the view passes its one stored id to
                        // both.
                        actions.payment.getPaymentMethodPage(meteringPointId)
                        actions.payment.fetchPayment(Store.currentState().selectedDelivery)
                        loadingSimpleFast.onNext(false)
                        routing.onNext(Routing.Back())
                    }
                }, {
                    LogManager.log("Error on: handleInput()", it)
                    error.onNext(ErrorMessage("Hov - vi kunne ikke tilf\u00f8je indbetalingskortet lige nu. Kom tilbage lidt senere og pr\u00f8v igen."))
                    loadingSimpleFast.onNext(false)
                    routing.onNext(Routing.Back())
                })
            }
        }
    }
}
