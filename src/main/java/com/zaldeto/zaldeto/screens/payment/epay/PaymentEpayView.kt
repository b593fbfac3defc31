/*
 * Hosts the card payment page in a WebView and turns its redirects into view-model inputs. The
 * screen is built from an EpayType plus an optional metering point and subscription page. The view
 * model supplies the page URL and the back label. A loading flag stays on from binding until a
 * page finishes. When a navigated URL carries order and card query parameters, a subscription
 * screen emits a card-creation input. A one-time payment emits a paid input only when the URL also
 * holds the return address.
 */
package com.zaldeto.zaldeto.screens.payment.epay

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewPaymentEpayBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.PaymentMethodSubscriptionPage
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegateNullable

class PaymentEpayView() :
    BaseView<ViewPaymentEpayBinding, PaymentEpayViewModel>(ViewPaymentEpayBinding::inflate) {

    /**
     * The secondary constructor writes these argument-backed fields, so they hold the EpayType and
     * ids the screen was created with.
     */
    private var epayType: EpayType by ArgumentDelegate()
    private var meteringPointId: String? by ArgumentDelegateNullable()
    private var paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage? by ArgumentDelegateNullable()

    constructor(
        epayType: EpayType,
        meteringPointId: String?,
        paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage?
    ) : this() {
        this.epayType = epayType
        this.meteringPointId = meteringPointId
        this.paymentMethodSubscriptionPage = paymentMethodSubscriptionPage
    }

    /**
     * The view model gets only the screen-level metering point id. Card creation for subscriptions
     * takes its id from EpayType.Subscription instead.
     */
    override fun setViewModel() = PaymentEpayViewModel(meteringPointId, paymentMethodSubscriptionPage)

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PaymentEpayViewModel.Output.BackButton -> {
                // The same label serves as the toolbar title and as the navigation icon's content
                // description, so screen readers announce the text that is shown.
                binding.toolbar.apply {
                    title = output.backButtonLabel
                    setNavigationContentDescription(output.backButtonLabel)
                }
            }
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        track(TrackingScreen.AddCreditCardScreen)
        // The loading flag stays on until onPageFinished below clears it.
        viewModel.loadingSimpleFast.onNext(true)
        // If titleView or the returned animator is null, the safe calls skip the fade and the
        // delay.
        binding.toolbar.titleView?.fadeInIfInvisible(
            duration = 500L
        )?.startDelay = getDelayForLevel(1)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(PaymentEpayViewModel.Input.BackButtonClick)
        }

        // JavaScript is enabled for the payment page. Wide viewport with overview mode scales the
        // page to the screen width.
        binding.paymentWebView.settings.javaScriptEnabled = true
        binding.paymentWebView.settings.useWideViewPort = true
        binding.paymentWebView.settings.loadWithOverviewMode = true

        binding.paymentWebView.loadUrl(viewModel.getPaymentUrl(epayType))

        binding.paymentWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs for each finished page load, so later navigations clear the flag as
                // well.
                viewModel.loadingSimpleFast.onNext(false)
            }

            // Returning true stops the WebView from loading the URL and hands control to the view
            // model. The default super call returns false, so the page loads normally. Example: on
            // a Subscription screen, a URL with ?orderid=7&cardno=1234 emits
            // CreateCardSubscription with a null subscriptionId and returns true.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request falls through to default handling and is never intercepted.
                return request?.let { req ->
                    val orderId = req.url.getQueryParameter("orderid")
                    val subscriptionId = req.url.getQueryParameter("subscriptionid")
                    val cardNumber = req.url.getQueryParameter("cardno")

                    // Both the order id and the card number must be present. A missing
                    // subscriptionid is passed on as null.
                    if (orderId != null && cardNumber != null) {
                        // The value is copied to a local so that the smart cast in the is-check
                        // works, which a delegated property does not allow.
                        val type = epayType
                        if (type is EpayType.Subscription) {
                            viewModel.input.onNext(
                                PaymentEpayViewModel.Input.CreateCardSubscription(
                                    orderId = orderId,
                                    subscriptionId = subscriptionId,
                                    cardNumber = cardNumber,
                                    meteringPointId = type.meteringPointId
                                )
                            )
                            true
                        } else {
                            // A one-time payment needs both the parameters and the return address
                            // in the URL. Any other URL carrying those parameters still loads in
                            // the page.
                            if (req.url.toString().contains("app-return.example")) {
                                viewModel.input.onNext(PaymentEpayViewModel.Input.InvoicePayed)
                                true
                            } else {
                                super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } ?: super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Being Parcelable lets it be kept as a screen argument. Each subclass must write its fields
     * in the same order its CREATOR reads them back.
     */
    sealed class EpayType : Parcelable {

        data class OneTime(val amount: String, val entryNumber: String) : EpayType() {
            /**
             * No file descriptors are written, so the flags are 0.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Fields are written in declaration order. createFromParcel must read amount first and
             * entryNumber second, or the two values swap.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(entryNumber)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OneTime> = object :
                    Parcelable.Creator<OneTime> {
                    override fun createFromParcel(parcel: Parcel): OneTime {
                        // The non-null assertions hold for parcels from writeToParcel, which
                        // writes only non-null strings. A parcel holding a null string throws
                        // here.
                        return OneTime(
                            amount = parcel.readString()!!,
                            entryNumber = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<OneTime?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * This metering point id is used for card creation and is kept apart from the screen's own
         * meteringPointId argument.
         */
        data class Subscription(val meteringPointId: String) : EpayType() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(meteringPointId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Subscription> = object :
                    Parcelable.Creator<Subscription> {
                    override fun createFromParcel(parcel: Parcel): Subscription {
                        // This mirrors writeToParcel: it reads a single string and asserts it is
                        // non-null.
                        return Subscription(meteringPointId = parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Subscription?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

}
