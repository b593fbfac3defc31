/*
 * Holds the contract page payload: counts and section headers as strings, column labels, a status
 * banner, optional detail labels and the contract list.
 */
package com.zaldeto.zaldeto.model.network.contract

/**
 * Future and inactive headers and counts are nullable, so either section may be absent.
 */
data class ContractPageResponse(
        val activeContractCount: String,
        val activeContractHeader: String,
        val futureContractHeader: String?,
        val inactiveContractHeader: String?,
        val productLabel: String,
        val startDateLabel: String,
        val endDateLabel: String,
        val statusInformation: StatusInformation,
        val detailLabels: DetailsLabel?,
        val contracts: List<Contract>,
        val futureContractCount: String?,
        val inactiveContractCount: String?
)
