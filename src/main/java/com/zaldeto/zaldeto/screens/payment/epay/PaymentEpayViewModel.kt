/*
 * Drives an online card-payment screen: it turns user inputs into loading flags, store refreshes
 * and navigation, and builds the payment window address for either a saved-card subscription or a
 * one-time charge. On creation it publishes the back-button label from the store. A
 * card-subscription request calls the model; on success it refreshes payment data on the main
 * thread and may open a receipt, and on failure it logs and goes back. A paid invoice is tracked,
 * the payment is refreshed and the screen goes back.
 */
package com.zaldeto.zaldeto.screens.payment.epay

import android.net.Uri
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.BackEvents
import com.zaldeto.zaldeto.model.PaymentMethodSubscriptionPage
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The constructor's metering point id is used to reload the payment method page after a card is
 * created, and the subscription page supplies the receipt target; when either is null, its step is
 * skipped.
 */
class PaymentEpayViewModel(private val meteringPointId: String?, private val paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage?): BaseViewModel() {

    sealed class Input : IInput {
        data class CreateCardSubscription(val orderId: String, val subscriptionId:String?, val cardNumber:String, val meteringPointId:String): Input()
        object BackButtonClick: Input()
        object InvoicePayed: Input()
    }

    sealed class Output : IOutput {
        class BackButton(val backButtonLabel: String) : IOutput
    }

    val model = PaymentEpayModel()

    init {
        GlobalScope.async(Dispatchers.Main) {
            // With no payment state or no label in the store, an empty label is emitted.
            val backButtonLabel = Store.currentState().payment?.viewInvoiceBackButton ?: ""
            output.onNext(Output.BackButton(backButtonLabel))
        }
    }

    override fun handleInput(input: IInput) {
        when(input) {
            is Input.BackButtonClick -> {
                // The back event carries UPDATE_PAYMENT, unlike the other back routes here, which
                // pass no data.
                routing.onNext(Routing.Back(data = BackEvents.UPDATE_PAYMENT))
            }
            is Input.CreateCardSubscription -> {
                // The loading flag set here is cleared on both the success and failure paths, so
                // the spinner does not stay on.
                loadingSimpleFast.onNext(true)

                model.createCard(input.orderId, input.subscriptionId, input.cardNumber, input.meteringPointId).subscribe({
                    GlobalScope.async(Dispatchers.Main) {
                        // This checks the constructor's metering point, not the one in the input;
                        // when it is null only the method page reload is skipped, and the payment
                        // is still fetched.
                        if (this@PaymentEpayViewModel.meteringPointId != null) {
                            actions.payment.getPaymentMethodPage(this@PaymentEpayViewModel.meteringPointId)
                        }
                        actions.payment.fetchPayment(Store.currentState().selectedDelivery)

                        loadingSimpleFast.onNext(false)
                        // Without a confirmation page the spinner stops, but no navigation happens
                        // and the user stays on this screen.
                        paymentMethodSubscriptionPage?.confirmationPage?.let { confirmationPage ->
                            routing.onNext(Routing.PaymentReceipt(confirmationPage))
                        }
                    }
                }, {    // On failure
                    LogManager.log("Error on: handleInput()", it)
                    loadingSimpleFast.onNext(false)
                    // On failure the screen goes back without the update event.
                    routing.onNext(Routing.Back())
                })
            }
            is Input.InvoicePayed -> {
                // The event is tracked right away, before the payment refresh starts.
                track(TrackingEvent.PayBillScreenDidPayBillEvent)
                GlobalScope.async(Dispatchers.Main) {
                    loadingSimpleFast.onNext(true)
                    actions.payment.fetchPayment(Store.currentState().selectedDelivery)
                    loadingSimpleFast.onNext(false)
                    routing.onNext(Routing.Back())
                }
            }
        }
    }

    /**
     * Both branches share the scheme, path, language, currency, window state, accept address and
     * callback address. A subscription adds the subscription flag and the card-on-file type, while
     * a one-time charge adds instant capture, its own receipt, and the amount and order id taken
     * from the type. Uri.Builder encodes each query value.
     */
    fun getPaymentUrl(paymentType: PaymentEpayView.EpayType): String {
        return when(paymentType) {
            is PaymentEpayView.EpayType.Subscription -> {
                 Uri.Builder().apply {
                     scheme("https")
                        .path("ssl.ditonlinebetalingssystem.dk/integration/ewindow/Default.aspx")
                        .appendQueryParameter("subscription","1")
                        .appendQueryParameter("language","1")
                        .appendQueryParameter("currency","DKK")
                        .appendQueryParameter("windowstate","3")
                        .appendQueryParameter("subscriptiontype","cardonfile")
                        .appendQueryParameter("merchantnumber","MERCHANT_NUMBER")
                        .appendQueryParameter("callbackurl","https://api.payment-callback.example/epay")
                        .appendQueryParameter("accepturl","https://app-return.example")
                }.build().toString()
            }
            is PaymentEpayView.EpayType.OneTime -> {
                 Uri.Builder().apply {
                     scheme("https")
                        .path("ssl.ditonlinebetalingssystem.dk/integration/ewindow/Default.aspx")
                        .appendQueryParameter("language","1")
                        .appendQueryParameter("currency","DKK")
                        .appendQueryParameter("windowstate","3")
                        .appendQueryParameter("instantcapture","1")
                        .appendQueryParameter("ownreceipt","1")
                        .appendQueryParameter("amount", paymentType.amount)
                        .appendQueryParameter("orderId", paymentType.entryNumber)
                        .appendQueryParameter("accepturl","https://app-return.example")
                        .appendQueryParameter("merchantnumber","MERCHANT_NUMBER")
                        .appendQueryParameter("callbackurl","https://api.payment-callback.example/epay")
                }.build().toString()
            }
        }
    }
}
