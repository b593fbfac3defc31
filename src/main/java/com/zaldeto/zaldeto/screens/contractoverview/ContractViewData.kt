/*
 * Turns a network Contract into display-ready values for the contract overview screen. The
 * secondary constructor does all the mapping: it copies the contract's fields, takes the product
 * name and both date labels from the caller, and splits each optional date into a day part and a
 * month-and-year part. It also wraps the raw dates, price and product details in
 * ContractDetailsData for the details view.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import com.zaldeto.zaldeto.model.network.contract.Contract
import com.zaldeto.zaldeto.model.network.contract.ContractStatus
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.types.EnergyType
import dk.adaptmobile.amkotlinutil.extensions.format

/**
 * The primary constructor stores already-prepared values as given, so callers who bypass the
 * Contract constructor must keep the visibility flags consistent with the date strings themselves.
 */
data class ContractViewData(
    val detailsButton: ButtonAction,
    val consumptionPriceCategoryName: String,
    val contractExternalId: String,
    val shouldShowStartDate: Boolean,
    val shouldShowEndDate: Boolean,
    val endDateDay: String?,
    val endDateMonthYear: String?,
    val startDateDay: String?,
    val startDateMonthYear: String?,
    val status: ContractStatus,
    val subscriptionProductName: String,
    val subscriptionProductPrice: String?,
    val type: EnergyType,
    val startDateLabel: String,
    val endDateLabel: String,
    val contractDetails: ContractDetailsData,
) {
    /**
     * A missing start or end date sets its show flag to false and leaves both of its date strings
     * null. A present date is formatted twice: "d." gives the day of the month without a leading
     * zero, followed by a dot, and "MMMM yyyy" gives the full month name and four-digit year. The
     * details object keeps the unformatted dates.
     */
    constructor(contract: Contract, productLabel: String, startDateLabel: String, endDateLabel: String) : this(
        detailsButton = contract.buttons.details,
        consumptionPriceCategoryName = productLabel,
        contractExternalId = contract.contractExternalId,
        shouldShowStartDate = contract.startDate != null,
        shouldShowEndDate = contract.endDate != null,
        endDateDay = contract.endDate?.format("d."),
        endDateMonthYear = contract.endDate?.format("MMMM yyyy"),
        startDateDay = contract.startDate?.format("d."),
        startDateMonthYear = contract.startDate?.format("MMMM yyyy"),
        status = contract.status,
        subscriptionProductName = contract.subscriptionProductName,
        subscriptionProductPrice = contract.subscriptionProductPrice,
        type = contract.type,
        startDateLabel = startDateLabel,
        endDateLabel = endDateLabel,
        contractDetails = ContractDetailsData(
            startDate = contract.startDate,
            endDate = contract.endDate,
            subscriptionProductPrice = contract.subscriptionProductPrice,
            subscriptionProductName = contract.subscriptionProductName,
            contractExternalId = contract.contractExternalId,
            pricePerUnit = contract.pricePerUnitDkkInclVat,
            productInformation = contract.productInformation
        )
    )
}
