/*
 * Shows the row for the future payment method with a change button. A click on the button logs a
 * tracking event and then sends the button target and metering point id to the payment overview
 * view model. An UNKNOWN method hides the icon and reports a Throwable to LogManager instead of
 * loading an icon resource.
 */
package com.zaldeto.zaldeto.screens.payment.overview.paymentmethod

import android.view.View

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemPaymentChangeMethodBinding
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.PaymentMethodType
import com.zaldeto.zaldeto.screens.payment.overview.FuturePaymentMethodViewData
import com.zaldeto.zaldeto.screens.payment.overview.PaymentOverviewViewModel
import com.xwray.groupie.viewbinding.BindableItem

import dk.adaptmobile.amkotlinutil.extensions.convertToLongId
import dk.adaptmobile.amkotlinutil.extensions.invisible

class PaymentMethodItem(
    private val paymentMethod: FuturePaymentMethodViewData,
    private val viewModel: PaymentOverviewViewModel
) : BindableItem<ItemPaymentChangeMethodBinding>() {

    override fun getLayout(): Int = R.layout.item_payment_change_method

    /**
     * The stable id comes from the payment method enum name, so two rows with the same method type
     * share an id.
     */
    override fun getId(): Long {
        return paymentMethod.paymentMethod.name.convertToLongId()
    }

    override fun bind(binding: ItemPaymentChangeMethodBinding, position: Int) {
        binding.changePaymentMethodTitle.text = paymentMethod.title
        binding.changePaymentMethodButton.text = paymentMethod.buttonLabel
        binding.changePaymentMethodButton.setOnClickListener {
            // Tracking runs before the input event, on every click.
            track(TrackingEvent.PaymentScreenUpdatePaymentMethodEvent)
            viewModel.input.onNext(
                PaymentOverviewViewModel.Input.ChangePaymentMethodClicked(
                    paymentMethod.buttonTarget,
                    paymentMethod.meteringPointId
                )
            )
        }
        // The log runs on each bind of an unknown method, not only once.
        if (paymentMethod.paymentMethod == PaymentMethodType.UNKNOWN) {
            binding.methodIcon.invisible()
            LogManager.log(Throwable("Unknown payment method detected."))
        } else {
            binding.methodIcon.setImageResource(paymentMethod.paymentMethod.icon)
        }
    }

    override fun initializeViewBinding(view: View): ItemPaymentChangeMethodBinding {
        return ItemPaymentChangeMethodBinding.bind(view)
    }
}
