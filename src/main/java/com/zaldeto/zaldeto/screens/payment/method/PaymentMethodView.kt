package com.zaldeto.zaldeto.screens.payment.method

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewPaymentChangeBinding
import com.zaldeto.zaldeto.managers.OutboundLinkManager
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.WebsiteData
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.bluelinelabs.conductor.Controller
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.getString
import dk.adaptmobile.amkotlinutil.extensions.invisible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentMethodView() : BaseView<ViewPaymentChangeBinding, PaymentMethodViewModel>(
    ViewPaymentChangeBinding::inflate
), KoinComponent {

    /**
     * The primary constructor takes no arguments so Conductor can recreate the controller. This
     * constructor stores the id through the ArgumentDelegate before setViewModel reads it.
     */
    constructor(deliveryExternalId: String) : this() {
        this.deliveryExternalId = deliveryExternalId
    }

    private var deliveryExternalId by ArgumentDelegate<String>()

    /**
     * Created once per controller instance, so items added on an earlier fetch are still present
     * on a later one; handlePaymentFetched checks for this.
     */
    private val paymentTypeAdapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun setViewModel() = PaymentMethodViewModel(deliveryExternalId)

    /**
     * Only these three outputs are handled here; any other output falls through the when without
     * effect.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PaymentMethodViewModel.Output.PaymentMethodsFetched -> {
                handlePaymentFetched(output.paymentViewData)
            }

            is PaymentMethodViewModel.Output.OpenLinkInBrowser -> {
                outboundLinkManager.handleLink(WebsiteData(output.url))
            }

            is PaymentMethodViewModel.Output.GetUri -> viewModel.input.onNext(
                PaymentMethodViewModel.Input.AddMobilePay(
                    output.paymentMethodPage,
                    "${getString(R.string.mobile_pay_scheme)}://${getString(R.string.mobile_pay_host)}"
                )
            )

        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        initRecyclerView()
        // The title stays hidden until data arrives, when handlePaymentFetched sets it and fades
        // it in.
        binding.toolbar.titleView?.invisible()
        track(TrackingScreen.ChoosePaymentTypeScreen)
    }

    private fun initRecyclerView() {
        binding.paymentTypes.adapter = paymentTypeAdapter
        binding.paymentTypes.itemAnimator = CustomListAnimator()
        binding.paymentTypes.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    private fun handlePaymentFetched(paymentViewData: PaymentViewData) {
        binding.toolbar.title = paymentViewData.previousPageHeader
        binding.toolbar.setNavigationContentDescription(paymentViewData.previousPageHeader)
        // The safe call sets the start delay only when an animator is returned for the title view.
        binding.toolbar.titleView?.fadeInIfInvisible(duration = 500)?.startDelay =
            getDelayForLevel(1)
        // The listener is set again on every fetch, replacing the previous one; back presses go to
        // the view model rather than popping directly.
        binding.toolbar.setNavigationOnClickListener {
            this@PaymentMethodView.viewModel.input.onNext(PaymentMethodViewModel.Input.BackButtonClick)
        }
        // An empty adapter gets the list via updateAsync; otherwise the content is replaced directly
        if (paymentTypeAdapter.itemCount == 0) {
            paymentTypeAdapter.updateAsync(paymentViewData.paymentTypes)
        } else {
            paymentTypeAdapter.clear()
            paymentTypeAdapter.addAll(paymentViewData.paymentTypes)
        }
    }
}
