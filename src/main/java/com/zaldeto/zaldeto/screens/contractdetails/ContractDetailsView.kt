/*
 * Bottom sheet that shows a contract's details and animates its rows into view. The two values
 * given to the secondary constructor are kept in argument delegates, and setViewModel passes them
 * to ContractDetailsViewModel. onViewBound sends close-button clicks to the view model and sets up
 * the product information list. Outputs from the view model reach handleEvent, which either
 * refills every label and the list from a ContractDetailsViewData or closes the sheet. After each
 * refill, the row groups fade up one delay level after another.
 */
package com.zaldeto.zaldeto.screens.contractdetails

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldeto.zaldeto.base.BaseBottomSheetView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewContractDetailsBinding
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.screens.contractoverview.ContractDetailsData
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.zaldeto.zaldeto.util.fadeInUp
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder

import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.isInvisible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class ContractDetailsView() :
    BaseBottomSheetView<ViewContractDetailsBinding, ContractDetailsViewModel>(ViewContractDetailsBinding::inflate) {

    /**
     * Holds the data the view model is built from, and is set by the secondary constructor.
     */
    private var contractDetailsData: ContractDetailsData by ArgumentDelegate()

    var detailsLabel: DetailsLabel by ArgumentDelegate()

    /**
     * One adapter serves the sheet for its whole life, and updateView clears and refills it
     * instead of replacing it.
     */
    private var adapter = GroupAdapter<GroupieViewHolder<*>>()

    constructor(contractDetailsData: ContractDetailsData, detailsLabel: DetailsLabel) : this() {
        this.contractDetailsData = contractDetailsData
        this.detailsLabel = detailsLabel
    }

    override fun setViewModel() = ContractDetailsViewModel(
        contractDetailsData = contractDetailsData,
        detailsLabel = detailsLabel
    )

    override fun onViewBound(view: View, activity: Activity) {
        super.onViewBound(view, activity)

        track(TrackingScreen.AgreementDetailsScreen)

        // Close clicks go to the view model and come back as OnCloseClicks, which handleEvent
        // turns into closeBottomSheet.
        viewModel.input.onNext(ContractDetailsViewModel.Input.Events(binding.topSection.closeClicks()))

        binding.productInformationRecycler.also {
            it.adapter = adapter
            it.itemAnimator = CustomListAnimator()

            it.layoutManager = LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ContractDetailsViewModel.Output.ViewDataUpdated -> updateView(viewData = output.data)
            is ContractDetailsViewModel.Output.OnCloseClicks -> closeBottomSheet()
        }
    }

    private fun updateView(viewData: ContractDetailsViewData) {
        // Clearing first keeps repeated ViewDataUpdated outputs from stacking old list entries
        // under the ones updateAsync adds.
        adapter.clear()

        binding.contractDetailsTitle.text = viewData.subscriptionProductName

        binding.contractDetailsStartTitle.text = viewData.startDateLabel
        binding.contractDetailsStartDate.text = viewData.startDate
        // Each label and its value share one visibility flag, so they appear or hide together.
        binding.contractDetailsStartTitle.visibleIf(viewData.startDateVisible)
        binding.contractDetailsStartDate.visibleIf(viewData.startDateVisible)

        binding.contractDetailsEndTitle.text = viewData.endDateLabel
        binding.contractDetailsEndDate.text = viewData.endDate
        binding.contractDetailsEndTitle.visibleIf(viewData.endDateVisible)
        binding.contractDetailsEndDate.visibleIf(viewData.endDateVisible)

        binding.contractDetailsPricePerUnitTitle.text = viewData.priceLabel
        binding.contractDetailsPricePerUnitValue.text = viewData.pricePerUnit
        binding.contractDetailsPricePerUnitTitle.visibleIf(viewData.pricePerUnitVisible)
        binding.contractDetailsPricePerUnitValue.visibleIf(viewData.pricePerUnitVisible)

        binding.contractDetailsEanTitle.text = viewData.eanLabel
        binding.contractDetailsEanValue.text = viewData.ean

        binding.contractDetailsSubscriptionTitle.visibleIf(viewData.isSubscriptionProductPriceVisible)
        binding.contractDetailsSubscriptionPrice.visibleIf(viewData.isSubscriptionProductPriceVisible)
        binding.contractDetailsSubscriptionTitle.text = viewData.subscriptionLabel
        binding.contractDetailsSubscriptionPrice.text = viewData.subscriptionProductPrice

        binding.contractDetailsProductInformationTitle.text = viewData.productInformationTitle
        // Each product information entry becomes its own text row in the recycler.
        adapter.updateAsync(viewData.productInformation.map { ContractProductInformationTextItem(it) })

        // Here, price visibility is judged by pricePerUnit being non-null, not by
        // pricePerUnitVisible.
        animateViewsIn(viewData.pricePerUnit != null, viewData.isSubscriptionProductPriceVisible)
    }

    /**
     * Each group fades up over 500 ms and is delayed by getDelayForLevel for its level. Views that
     * share a level start together.
     */
    private fun animateViewsIn(isPriceLabelVisible: Boolean, isSubscriptionProductPriceVisible: Boolean) {
        var level = 1
        // Start rows take part only if their title is invisible at this moment.
        if (binding.contractDetailsStartTitle.isInvisible) {
            level++
            binding.contractDetailsStartTitle.fadeInUp(500L).startDelay = getDelayForLevel(level)
            binding.contractDetailsStartDate.fadeInUp(500L).startDelay = getDelayForLevel(level)
        }

        if (binding.contractDetailsEndTitle.isInvisible) {
            // End rows move to a new level only when the start title is not invisible at this
            // point. Otherwise they keep the start rows' level. For example, with start shown and
            // end hidden, level goes from 1 to 2 for the end rows, and then to 3 for the EAN rows.
            if (!binding.contractDetailsStartTitle.isInvisible) level++
            binding.contractDetailsEndTitle.fadeInUp(500L).startDelay = getDelayForLevel(level)
            binding.contractDetailsEndDate.fadeInUp(500L).startDelay = getDelayForLevel(level)
        }

        // The EAN rows always animate, one level after whatever animated before them.
        level++
        binding.contractDetailsEanTitle.fadeInUp(500L).startDelay = getDelayForLevel(level)
        binding.contractDetailsEanValue.fadeInUp(500L).startDelay = getDelayForLevel(level)

        if (isPriceLabelVisible) {
            // Pre-increment gives this pair, and the price-per-unit pair below, each a fresh level
            // after the EAN rows. In the example above, that means levels 4 and 5.
            binding.contractDetailsSubscriptionTitle.fadeInUp(500L).startDelay = getDelayForLevel(++level)
            binding.contractDetailsSubscriptionPrice.fadeInUp(500L).startDelay = getDelayForLevel(level)
        }

        if (isPriceLabelVisible) {
            binding.contractDetailsPricePerUnitTitle.fadeInUp(500L).startDelay = getDelayForLevel(++level)
            binding.contractDetailsPricePerUnitValue.fadeInUp(500L).startDelay = getDelayForLevel(level)
        }
    }

    companion object {
        const val ANIMATION_DURATION = 400L
    }
}
