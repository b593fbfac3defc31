/*
 * Describes a contract details page; only buttons and ean are non-nullable, and every other field
 * may be null.
 */
package com.zaldeto.zaldeto.model.network.contractdetails

data class ContractDetailsPageResponse(
    val buttons: Buttons,
    val ean: String,
    val endDate: String?,
    val header: String?,
    val html: String?,
    val startDate: String?,
    val subscriptionProductPrice: String?
)
