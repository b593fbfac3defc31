/*
 * Binds one contract's prepared view data into a list row: type icon, category, product name,
 * start and end dates with their labels, and a details button. The start and end date groups are
 * shown or hidden by their own flags. Tapping the button pushes a DetailsClicked event, carrying
 * the contract details and the given label, into the view model's input stream.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContractOverviewBinding
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.util.addArrow
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

/**
 * The view model is used only to forward button clicks, and detailsLabel is passed through
 * unchanged with each click event.
 */
class ContractOverviewItem(
    val viewData: ContractViewData,
    val viewModel: ContractOverviewViewModel,
    val detailsLabel: DetailsLabel
) : BindableItem<ViewItemContractOverviewBinding>() {

    override fun bind(viewHolder: ViewItemContractOverviewBinding, position: Int) {

        // -1 marks a type without an icon
        if (viewData.type.iconRes != -1) viewHolder.contractOverviewItemTypeIcon.setImageResource(viewData.type.iconRes)

        viewHolder.contractOverviewItemCategory.setText(viewData.consumptionPriceCategoryName)
        viewHolder.contractOverviewItemTypeText.setText(viewData.subscriptionProductName)

        viewHolder.contractOverviewItemStartText.setText(viewData.startDateLabel)
        viewHolder.contractOverviewItemEndText.setText(viewData.endDateDay)

        viewHolder.contractOverviewItemStartDateDay.setText(viewData.startDateDay)
        viewHolder.contractOverviewItemStartDateMonthYear.setText(viewData.startDateMonthYear)
        // The label, day and month-year views for the start date share one flag, so they appear or
        // hide as a group. The end date views below work the same way.
        viewHolder.contractOverviewItemStartText.visibleIf(viewData.shouldShowStartDate)
        viewHolder.contractOverviewItemStartDateDay.visibleIf(viewData.shouldShowStartDate)
        viewHolder.contractOverviewItemStartDateMonthYear.visibleIf(viewData.shouldShowStartDate)

        viewHolder.contractOverviewItemEndText.setText(viewData.endDateLabel)
        viewHolder.contractOverviewItemEndDateDay.setText(viewData.endDateDay)
        viewHolder.contractOverviewItemEndDateMonthYear.setText(viewData.endDateMonthYear)
        viewHolder.contractOverviewItemEndText.visibleIf(viewData.shouldShowEndDate)
        viewHolder.contractOverviewItemEndDateDay.visibleIf(viewData.shouldShowEndDate)
        viewHolder.contractOverviewItemEndDateMonthYear.visibleIf(viewData.shouldShowEndDate)

        // The safe call sets the button text to null when no label is present, instead of calling
        // addArrow on a missing value.
        viewHolder.contractOverviewItemDetailsButton.text = viewData.detailsButton.label?.addArrow()
        viewHolder.contractOverviewItemDetailsButton.setOnClickListener {
            viewModel.input.onNext(ContractOverviewViewModel.Input.DetailsClicked(viewData.contractDetails, detailsLabel))
        }
    }

    override fun getLayout(): Int = R.layout.view_item_contract_overview

    override fun initializeViewBinding(view: View): ViewItemContractOverviewBinding {
        val binding = ViewItemContractOverviewBinding.bind(view)
        return binding
    }
}
