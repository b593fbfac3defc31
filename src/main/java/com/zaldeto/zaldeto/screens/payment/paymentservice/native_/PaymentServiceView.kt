/*
 * Screen where the user subscribes a delivery to a payment service by entering a registration
 * number, an account number and a social security number. The view fills its texts and field
 * settings from the page content. It forwards clicks and the three text-change streams to its view
 * model as inputs, and it shows the per-field errors that come back in a ValidationError output.
 * The page and the delivery id are delegated arguments, and both are used to build the view model.
 */
package com.zaldeto.zaldeto.screens.payment.paymentservice.native_

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewPaymentServiceBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.PaymentMethodSubscriptionPage
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.SoftInputMode
import dk.adaptmobile.amkotlinutil.extensions.setSoftInputMode

class PaymentServiceView() :
    BaseView<ViewPaymentServiceBinding, PaymentServiceViewModel>(ViewPaymentServiceBinding::inflate) {

    /**
     * These are held through ArgumentDelegate rather than plain fields, so a view made by the
     * empty constructor can still read them from its arguments.
     */
    private var paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage by ArgumentDelegate()
    private var deliveryExternalId: String by ArgumentDelegate()

    /**
     * Sets both arguments, which setViewModel and onViewBound later read.
     */
    constructor(
        paymentMethodSubscriptionPage: PaymentMethodSubscriptionPage,
        deliveryExternalId: String
    ) : this() {
        this.paymentMethodSubscriptionPage = paymentMethodSubscriptionPage
        this.deliveryExternalId = deliveryExternalId
    }

    override fun setViewModel(): PaymentServiceViewModel =
        PaymentServiceViewModel(paymentMethodSubscriptionPage, deliveryExternalId)

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PaymentServiceViewModel.Output.ValidationError -> {
                // Only fields whose key is in the map get an error, and the other fields are left
                // as they are. For example, a map holding just ACCOUNT_NUMBER marks only the
                // account field.
                output.errors.run {
                    if (containsKey(PaymentServiceFormField.REGISTRATION_NUMBER)) {
                        binding.registrationNumber.showError(get(PaymentServiceFormField.REGISTRATION_NUMBER))
                    }

                    if (containsKey(PaymentServiceFormField.ACCOUNT_NUMBER)) {
                        binding.accountNumber.showError(get(PaymentServiceFormField.ACCOUNT_NUMBER))
                    }

                    if (containsKey(PaymentServiceFormField.SOCIAL_SECURITY_NUMBER)) {
                        binding.socialSecurityNumber.showError(get(PaymentServiceFormField.SOCIAL_SECURITY_NUMBER))
                    }
                }
            }
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        track(screen = TrackingScreen.AddPaymentService)

        binding.apply {
            // Base text data
            headerTextView.text = paymentMethodSubscriptionPage.title
            paymentMethodSubscriptionPage.description?.let {
                // The description is rendered with the named stylesheet and skipped when null. The
                // completion callback does nothing.
                bodyTextView.setText(it, "andel_regular_cod_grey_16_px.css") { }
            }
            subscribe.text = paymentMethodSubscriptionPage.buttonLabel
            // All three are digit fields, capped at 4 characters here and at 10 for the account
            // and social security numbers. Their hints come from the page placeholders and are
            // null when placeholders is null.
            registrationNumber.setupView(
                OrstedFieldType(
                    inputType = OrstedInputType.Number,
                    hint = paymentMethodSubscriptionPage.placeholders?.registrationNumber,
                    maxLength = 4
                )
            )
            accountNumber.setupView(
                OrstedFieldType(
                    inputType = OrstedInputType.Number,
                    hint = paymentMethodSubscriptionPage.placeholders?.accountNumber,
                    maxLength = 10
                )
            )
            socialSecurityNumber.setupView(
                OrstedFieldType(
                    inputType = OrstedInputType.Number,
                    hint = paymentMethodSubscriptionPage.placeholders?.cpr,
                    maxLength = 10
                )
            )

            // Toolbar
            binding.toolbar.title = paymentMethodSubscriptionPage.backLabel
            binding.toolbar.setNavigationContentDescription(paymentMethodSubscriptionPage.backLabel)
            // The title view fades in over 500 ms, starting after the level-1 delay. This is
            // skipped when titleView is null.
            toolbar.titleView?.fadeInIfInvisible(500L)?.apply {
                startDelay = getDelayForLevel(1)
            }
            // Back and subscribe clicks are only forwarded as inputs, and the view model decides
            // what happens next.
            binding.toolbar.setNavigationOnClickListener {
                viewModel.input.onNext(PaymentServiceViewModel.Input.BackButtonClick)
            }

            // Buttons
            binding.subscribe.setOnClickListener {
                viewModel.input.onNext(PaymentServiceViewModel.Input.SubscribeClick)
            }

            // Listeners
            viewModel.input.onNext(
                PaymentServiceViewModel.Input.RegistrationNumberInput(
                    binding.registrationNumber.textChanges()
                )
            )
            // Each field's textChanges() is handed over once per bind, so the view model, not the
            // view, works on the typed values.
            viewModel.input.onNext(
                PaymentServiceViewModel.Input.AccountNumberInput(
                    binding.accountNumber.textChanges()
                )
            )
            viewModel.input.onNext(
                PaymentServiceViewModel.Input.SocialSecurityNumberNumberInput(
                    binding.socialSecurityNumber.textChanges()
                )
            )
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The soft input mode is Pan while this view is attached. onDetach sets Resize again, so
        // the change lasts only while the screen is shown.
        setSoftInputMode(SoftInputMode.Pan)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        setSoftInputMode(SoftInputMode.Resize)
    }
}
