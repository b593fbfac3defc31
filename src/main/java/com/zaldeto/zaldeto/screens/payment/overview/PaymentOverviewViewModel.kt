/*
 * Turns the store's payment slice into view data for the payment overview screen and turns screen
 * inputs into tracking events, routing, a stored MobilePay confirmation page and PDF downloads.
 * The init block subscribes to the store and pushes a DataFetched output whenever payment data
 * exists. handleInput dispatches each input kind, and openPdf wraps one network call between
 * loading on and off signals before emitting OpenPdf. All results leave through the output,
 * routing and loadingSimpleFast streams and disposeBag from BaseViewModel.
 */
package com.zaldeto.zaldeto.screens.payment.overview

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.database.entities.MobilePayConfirmationPage
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PayBillOpenedFrom
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.contentpage.ContentViewModel
import com.zaldeto.zaldeto.screens.payment.epay.PaymentEpayView
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.koin.core.component.inject
import timber.log.Timber

class PaymentOverviewViewModel : BaseViewModel() {

    /**
     * Holds only the payment slice, so each store state maps to this one value before it reaches
     * the subscriber.
     */
    data class PaymentState(val payment: State.Payment?)

    sealed class Input : IInput {
        class ChangePaymentMethodClicked(val target: RoutingTarget, val meteringPointId: String) : IInput
        class AddressSelectorClicked(val clicks: Observable<Unit>) : Input()
        class OnPdfDownloadClick(val invoiceId: String) : Input()
        class OnInfoBoxItemClick(val target: RoutingTarget?, val contentId: Int?, val url: String?) : Input()
        class OnPayInvoiceClick(val amount: String, val entryNumber: String) : Input()
    }

    sealed class Output : IOutput {
        data class DataFetched(val viewData: PaymentOverviewViewData) : IOutput
        data class OpenPdf(val fileName: String, val fileContent: String) : IOutput
    }

    val database: AppDatabase by inject()
    val textManager: TextManager by inject()

    init {
        // A state whose payment is null emits nothing, so the screen keeps its last view data;
        // stream errors are only logged and produce no output.
        Store.connect({ state -> PaymentState(state.payment) }, disposeBag)
            .subscribe({ paymentState ->
                paymentState.payment?.let { payment ->
                    output.onNext(Output.DataFetched(PaymentOverviewViewData(payment, textManager)))
                }
            }, { errorObj ->
                LogManager.log("Error on: PaymentState", errorObj)
            })
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.AddressSelectorClicked -> {
                // Each input of this kind adds another subscription to disposeBag, so sending it
                // twice would make every click track and route twice.
                input.clicks.subscribe{
                    track(TrackingEvent.PaymentScreenEditAddressEvent)
                    routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS))
                }.addTo(disposeBag)
            }
            is Input.ChangePaymentMethodClicked -> GlobalScope.async(Dispatchers.Main) {
                // The confirmation page is read from the store only after this fetch call returns
                // and after routing; if it is absent, the coroutine ends and the stored page stays
                // as it was.
                actions.payment.getPaymentMethodPage(input.meteringPointId)
                routing.onNext(Routing.Target(input.target, input.meteringPointId))
                val mobilePayConfirmationPage = Store.currentState().payment?.paymentMethodPage?.mobilePay?.confirmationPage
                        ?: return@async
                // Replace the stored MobilePay confirmation page with the current one
                database.mobilePayConfirmationPage().deleteAll()
                // Runs after deleteAll, so the table ends up holding only this page's title,
                // description and back label.
                database.mobilePayConfirmationPage().insert(MobilePayConfirmationPage(
                        title = mobilePayConfirmationPage.title,
                        description = mobilePayConfirmationPage.description,
                        backLabel = mobilePayConfirmationPage.backLabel
                ))
            }
            is Input.OnPdfDownloadClick -> {
                openPdf(input.invoiceId)
            }
            is Input.OnPayInvoiceClick -> {
                track(TrackingEvent.PaymentScreenPayBillEvent(PayBillOpenedFrom.OVERVIEW))
                // Amount and entry number go through unchanged as strings into a one-time Epay
                // payment.
                routing.onNext(Routing.Payment.Epay(PaymentEpayView.EpayType.OneTime(input.amount, input.entryNumber)))
            }
            is Input.OnInfoBoxItemClick -> {
                // A null target stops all routing, even when a content id or URL is present.
                if (input.target == null) return
                //If there is a content id, we route the link to the content, else use the external link
                routing.onNext(when {
                    // The checks run in order: content id first, then URL, then target. For
                    // example, contentId 12 with a URL also set routes to content "12" by id, and
                    // the URL is ignored.
                    input.contentId != null -> {
                        Routing.Content(input.contentId.toString(), ContentViewModel.ContentPageType.Id, false)
                    }
                    input.url != null -> {
                        Routing.ExternalStringUrl(input.url)
                    }
                    else -> {
                        Routing.Target(input.target)
                    }
                })
            }
        }
    }

    private fun openPdf(invoiceId: String) {
        // The loading flag turns on before the request, and both the error and success paths turn
        // it off again.
        loadingSimpleFast.onNext(true)
        ConnectionManager.restServiceAdapt.getPdf(invoiceId)
            .doOnAndroidMain()
            .subscribeBy(
                onError = {
                    loadingSimpleFast.onNext(false)
                    if (Timber.treeCount() > 0) {
                        // Logs only when at least one Timber tree is planted; otherwise the
                        // failure passes silently apart from hiding the loader.
                        Timber.e(it, "Error on downloadPdf")
                    }
                },
                onNext = {
                    output.onNext(Output.OpenPdf(it.fileName, it.fileContent))
                    loadingSimpleFast.onNext(false)
                }
            )
    }
}
