/*
 * Turns a State.Contract into the strings, lists and flags a contract overview screen binds to.
 * The secondary constructor wraps each contract with the shared product and date labels, then
 * splits them into active, future and inactive lists by status. Nullable headers and counts become
 * empty strings, and the status decides which message becomes statusError.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import com.zaldeto.zaldeto.model.network.contract.ContractStatus
import com.zaldeto.zaldeto.model.network.contract.Status
import com.zaldeto.zaldeto.model.network.contract.StatusInformation
import com.zaldeto.zaldeto.store.State

/**
 * A contract appears in contracts and again in the group list matching its status; a status other
 * than the three checked puts it in no group list.
 */
data class ContractOverviewViewData(
        val activeContractCount: String,
        val contracts: List<ContractViewData>,
        val activeContractHeader: String,
        val futureContractHeader: String,
        val inactiveContractHeader: String,
        val activeContracts: List<ContractViewData>,
        val showActiveContracts: Boolean,
        val futureContracts: List<ContractViewData>,
        val showFutureContracts: Boolean,
        val futureContractCount: String,
        val inactiveContracts: List<ContractViewData>,
        val showInactiveContracts: Boolean,
        val inactiveContractCount: String,
        val statusInformation: StatusInformation,
        val statusError: String,
        ) {
    /**
     * Each show flag is true exactly when its group list is non-empty, e.g. two FUTURE contracts
     * give showFutureContracts true and a futureContracts of size two.
     */
    constructor(state: State.Contract) : this(
            activeContractCount = state.activeContractCount,
            contracts = state.contracts.map {
                // Every ContractViewData gets the same three labels from state.
                ContractViewData(it, state.productLabel, state.startDateLabel, state.endDateLabel)
            },
            activeContractHeader = state.activeContractHeader,
            futureContractHeader = state.futureContractHeader.orEmpty(),
            inactiveContractHeader = state.inactiveContractHeader.orEmpty(),
            activeContracts = state.contracts
                    .filter { contract -> contract.status == ContractStatus.ACTIVE }
                    .map { ContractViewData(it, state.productLabel, state.startDateLabel, state.endDateLabel) },
            showActiveContracts = state.contracts
                    .any { contract -> contract.status == ContractStatus.ACTIVE },
            futureContracts = state.contracts
                    .filter { contract -> contract.status == ContractStatus.FUTURE }
                    .map { ContractViewData(it, state.productLabel, state.startDateLabel, state.endDateLabel) },
            showFutureContracts = state.contracts
                    .any { contract -> contract.status == ContractStatus.FUTURE },
            futureContractCount = state.futureContractCount.orEmpty(),
            inactiveContracts = state.contracts
                    .filter { contract -> contract.status == ContractStatus.INACTIVE }
                    .map { ContractViewData(it, state.productLabel, state.startDateLabel, state.endDateLabel) },
            showInactiveContracts = state.contracts
                    .any { contract -> contract.status == ContractStatus.INACTIVE },
            inactiveContractCount = state.inactiveContractCount.orEmpty(),
            statusInformation = state.statusInformation,
            statusError = when (state.statusInformation.status) {
                // A partial result shows its warning text, not the failure text.
                Status.PARTIAL -> state.statusInformation.warningMessage
                // UNKNOWN is handled like FAILED.
                Status.UNKNOWN -> state.statusInformation.failedMessage
                Status.FAILED -> state.statusInformation.failedMessage
                // A complete status leaves statusError empty.
                Status.COMPLETE -> ""
            }
    )
}
