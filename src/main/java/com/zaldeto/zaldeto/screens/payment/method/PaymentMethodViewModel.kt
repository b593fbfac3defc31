/*
 * Builds the payment method list from the payment page held in Store: the init block subscribes to
 * the store and then asks actions.payment to load the page for deliveryExternalId, so each store
 * update re-emits PaymentMethodsFetched with fresh items. Each item's click is decided here and
 * ends either in routing or, for MobilePay without a helper page, in GetUri. A later AddMobilePay
 * input signs up through mobilePayModel and emits OpenLinkInBrowser with the returned redirect
 * URI.
 */
package com.zaldeto.zaldeto.screens.payment.method

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.PaymentMethod
import com.zaldeto.zaldeto.model.ViewMode
import com.zaldeto.zaldeto.model.types.PaymentMethodType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.payment.epay.PaymentEpayView
import com.zaldeto.zaldeto.screens.payment.method.header.HeaderItem
import com.zaldeto.zaldeto.screens.payment.method.type.PaymentTypeItem
import com.zaldeto.zaldeto.screens.payment.mobilepay.MobilePayModel
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.doOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.doOnIO
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

// Lists the payment methods of the delivery; choosing one opens the screen that signs up to it
class PaymentMethodViewModel(private val deliveryExternalId: String) : BaseViewModel() {

    private val mobilePayModel = MobilePayModel()

    sealed class Input : IInput {
        // Carries the page back so its meteringPointId is used for the MobilePay sign-up.
        class AddMobilePay(val paymentMethodPage: State.PaymentMethodPage, val uri: String) : Input()
        object BackButtonClick : Input()
    }

    sealed class Output : IOutput {
        class PaymentMethodsFetched(val paymentViewData: PaymentViewData) : Output()
        class OpenLinkInBrowser(val url: String) : Output()
        /**
         * Asks the view for the URI that AddMobilePay then carries back.
         */
        class GetUri(val paymentMethodPage: State.PaymentMethodPage) : Output()
    }

    init {
        // The list follows the stored page, which the sign-up screens refresh after a change
        Store.connect({ state -> state.payment?.paymentMethodPage }, disposeBag)
            .subscribe({ page ->
                output.onNext(Output.PaymentMethodsFetched(PaymentViewData(page.backButton, getPaymentTypes(page))))
            }, { LogManager.log("Error on: PaymentMethodPage", it) })
        // Launched after the store subscription, so the loaded page reaches the list through that
        // subscription, not through a return value.
        scope.launch { actions.payment.getPaymentMethodPage(deliveryExternalId) }
    }

    /**
     * listOfNotNull drops each method the page lacks, so the header always comes first and the
     * present methods follow in a fixed order: credit card, payment service, FI card, MobilePay.
     */
    private fun getPaymentTypes(page: State.PaymentMethodPage) = listOfNotNull(
        HeaderItem(page.header, page.title),
        page.creditCard?.toItem(PaymentMethodType.CREDIT_CARD) {
            // The card item opens the Epay screen in Subscription mode for the page's metering
            // point.
            routing.onNext(Routing.Payment.Epay(PaymentEpayView.EpayType.Subscription(page.meteringPointId), deliveryExternalId, it.subscriptionPage, parent = false))
        },
        page.paymentService?.toItem(PaymentMethodType.PAYMENT_SERVICE) {
            // A payment service without subscriptionPage does nothing on click, even when a web
            // view URL exists, because this return comes before the view mode check.
            val subscriptionPage = it.subscriptionPage ?: return@toItem
            if (page.viewMode == ViewMode.WEBVIEW && page.url != null) {
                routing.onNext(Routing.Payment.ServiceWebView(page.url, page.backButton))
            } else {
                routing.onNext(Routing.Payment.Service(subscriptionPage, deliveryExternalId))
            }
        },
        page.fiCard?.toItem(PaymentMethodType.FI_CARD) {
            // As with the payment service, a missing subscriptionPage makes the click a no-op.
            it.subscriptionPage?.let { subscriptionPage -> routing.onNext(Routing.Payment.Fi(subscriptionPage, deliveryExternalId)) }
        },
        page.mobilePay?.toItem(PaymentMethodType.MOBILE_PAY) {
            val helperPage = it.helperPage
            // A selected MobilePay with a helper page opens that page; in every other case,
            // including selected without a helper page, GetUri is emitted.
            if (it.selected && helperPage != null) {
                routing.onNext(Routing.Payment.MobilePay(page.backButton, helperPage))
            } else {
                output.onNext(Output.GetUri(page))
            }
        }
    )

    /**
     * The click hands this method back to onClick, and the last argument is true only for
     * MobilePay rows.
     */
    private fun PaymentMethod.toItem(type: PaymentMethodType, onClick: (PaymentMethod) -> Unit) =
        PaymentTypeItem(title, description, type.icon, selected, { onClick(this) }, buttonLabel, type == PaymentMethodType.MOBILE_PAY)

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClick -> routing.onNext(Routing.Back())
            is Input.AddMobilePay -> mobilePayModel.addMobilePay(input.paymentMethodPage.meteringPointId, input.uri)
                .doOnIO()
                .doOnAndroidMain()
                .subscribeBy(
                    onError = { LogManager.log("Error on: addMobilePay", it) },
                    onNext = { output.onNext(Output.OpenLinkInBrowser(it.redirectUri)) }
                ).addTo(disposeBag)
        }
    }
}
