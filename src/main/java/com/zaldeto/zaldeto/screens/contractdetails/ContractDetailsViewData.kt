/*
 * Turns contract data and server-supplied labels into one immutable model for the contract details
 * screen. Nullable dates and prices pass through, formatted or as they are. Each one gets a
 * matching visibility flag, so the view can hide a row that has no value instead of showing an
 * empty field.
 */
package com.zaldeto.zaldeto.screens.contractdetails

import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.contractoverview.ContractDetailsData
import dk.adaptmobile.amkotlinutil.extensions.format

/**
 * Holds only display-ready strings and flags. When built through the secondary constructor, each
 * Visible flag is true exactly when its paired value is non-null.
 */
data class ContractDetailsViewData(
    val backButton: ButtonAction,
    val ean: String,
    val endDate: String?,
    val endDateVisible: Boolean,
    val startDate: String?,
    val startDateVisible: Boolean,
    val startDateLabel: String,
    val endDateLabel: String,
    val eanLabel: String,
    val priceLabel: String,
    val subscriptionProductPrice: String?,
    val isSubscriptionProductPriceVisible: Boolean,
    val subscriptionProductLabel: String,
    val subscriptionLabel: String,
    val pricePerUnit: String?,
    val pricePerUnitVisible: Boolean,
    val subscriptionProductName: String,
    val productInformationTitle: String?,
    val productInformation: List<String>,
) {
    /**
     * Maps the two sources field by field. Dates use the pattern "d. MMMM yyyy": day without
     * padding, full month name and four-digit year, so the 5th of March 2024 comes out as roughly
     * "5. March 2024" in the formatter's locale. The back button gets a fixed label routed to
     * BACK. subscriptionProductLabel reuses priceLabel, so both show the same text.
     */
    constructor(
        contractDetailsData: ContractDetailsData,
        detailsLabel: DetailsLabel,
    ) : this(
        backButton = ButtonAction(
            label = "Tilbage",
            target = RoutingTarget.BACK
        ),

        ean = contractDetailsData.contractExternalId,

        endDate = contractDetailsData.endDate?.format("d. MMMM yyyy"),
        endDateVisible = contractDetailsData.endDate != null,

        startDate = contractDetailsData.startDate?.format("d. MMMM yyyy"),
        startDateVisible = contractDetailsData.startDate != null,

        startDateLabel = detailsLabel.startDateLabel,
        endDateLabel = detailsLabel.endDateLabel,

        eanLabel = detailsLabel.eanLabel,
        priceLabel = detailsLabel.priceLabel,

        // product
        subscriptionProductPrice = contractDetailsData.subscriptionProductPrice,
        isSubscriptionProductPriceVisible = contractDetailsData.subscriptionProductPrice != null,
        subscriptionProductLabel = detailsLabel.priceLabel,
        subscriptionLabel = detailsLabel.subscriptionLabel,

        pricePerUnit = contractDetailsData.pricePerUnit,
        pricePerUnitVisible = contractDetailsData.pricePerUnit != null,
        subscriptionProductName = contractDetailsData.subscriptionProductName,

        productInformationTitle = detailsLabel.productInformationTitle,
        productInformation = contractDetailsData.productInformation
    )
}
