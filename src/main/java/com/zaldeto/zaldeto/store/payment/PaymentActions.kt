/*
 * Fetches the payment page and the payment method page from the REST service and publishes each
 * result into the shared Store state. Each Rx request is observed on the Android main thread and
 * wrapped in suspendCoroutine, so the caller suspends until the success or error callback resumes
 * it. On error the current state comes back unchanged. The method-page result is copied into the
 * existing payment state, so fetchPayment must have filled payment first.
 */
package com.zaldeto.zaldeto.store.payment

import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.BillingResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.store.profile.Profile

import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

class PaymentActions(val database: AppDatabase){

    /**
     * The request argument is delivery.electricity + delivery.gas, and a null delivery sends no
     * request at all.
     */
    suspend fun fetchPayment(delivery: Profile.Delivery?): State = suspendCoroutine { cont ->

        if (delivery == null) {
            // Logs only when a Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, "fetchPayment failed on becasue delivery is null")
            }
            cont.resume(Store.currentState())
            // Returning here keeps the request from running and resuming the continuation a second
            // time, which would throw IllegalStateException.
            return@suspendCoroutine
        }

        ConnectionManager
            .restServiceAdapt
            .getNewPaymentPage(delivery.electricity + delivery.gas)
            .doOnAndroidMain()
            .subscribe(
                { paymentPageResponse: BillingResponse ->
                    val newState = Store.currentState().copy(payment = State.Payment(
                        paymentPageResponse.unpaidInvoiceCount,
                        paymentPageResponse.body,
                        paymentPageResponse.unpaidHeader,
                        paymentPageResponse.paidHeader,
                        paymentPageResponse.futurePaymentMethods,
                        paymentPageResponse.viewInvoiceButton,
                        paymentPageResponse.viewDunningLetterButton,
                        paymentPageResponse.viewInvoiceBackButton,
                        paymentPageResponse.viewInvoicePermissionHeader,
                        paymentPageResponse.viewInvoicePermissionDescription,
                        paymentPageResponse.viewInvoicePermissionButton,
                        paymentPageResponse.labels,
                        paymentPageResponse.invoices,
                        infoBoxes = paymentPageResponse.infoBoxes
                    ))

                    // The new state is pushed to Store subscribers before the suspended caller
                    // continues.
                    Store.state.onNext(newState)
                    cont.resume(newState)
                },
                {
                    // A failure resumes with the unchanged state, so the caller cannot tell it
                    // apart from an empty success.
                    cont.resume(Store.currentState())
                    LogManager.log("Error on: restServiceCopi.getPaymentPage()", it)
                })
    }

    /**
     * A cached paymentMethodPage short-circuits the network call; otherwise the page is loaded and
     * awaited.
     */
    suspend fun getPaymentMethodPageIfEmpty(ean: String?): State {
        val state = Store.currentState()
        if (state.payment?.paymentMethodPage != null) {
            return state
        }

        // Load the page on the main thread and wait for it before returning the updated state
        GlobalScope.async(Dispatchers.Main) {
            getPaymentMethodPage(ean)
        }.await()
        // This re-reads Store, which on success holds the state that getPaymentMethodPage just
        // published.
        return Store.currentState()
    }


    /**
     * A null meteringPointId is sent as an empty string.
     */
    suspend fun getPaymentMethodPage(meteringPointId: String?) =
        suspendCoroutine<State> { cont ->
            ConnectionManager
                .restServiceAdapt
                .getPaymentMethodPage(meteringPointId ?: "")
                .doOnAndroidMain()
                .subscribe(
                    {
                        // If payment is null, payment?.copy yields null and the loaded page is
                        // discarded. A null header becomes an empty string.
                        val newState = Store.currentState().copy(payment = Store.currentState().payment?.copy(paymentMethodPage = State.PaymentMethodPage(
                            it.backBtn, it.header ?: "", it.title, it.creditCard, it.paymentService, it.fiCard,
                            it.mobilePay, it.meteringPointId, it.paymentService.subscriptionPage?.viewMode, it.paymentService.subscriptionPage?.url, it.paymentService.helperPage)))

                        Store.state.onNext(newState)
                        cont.resume(newState)
                    },
                    {
                        LogManager.log("Error on: restServiceCopi.getPaymentMethods()", it)
                        cont.resume(Store.currentState())
                    }
                )
        }
}
