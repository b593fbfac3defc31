/*
 * Maps a contract page response to State.Contract by copying twelve fields one to one, for use as
 * an RxJava mapping step.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.network.contract.ContractPageResponse
import io.reactivex.rxjava3.functions.Function

internal object ActionsFetchContractsClosure2x2 : Function<ContractPageResponse, State.Contract> {
    /**
     * Arguments are positional, so their order must match the State.Contract constructor; the
     * future and inactive counts come last, not beside activeContractCount.
     */
    override fun apply(it: ContractPageResponse) = State.Contract(
        it.activeContractCount,
        it.activeContractHeader,
        it.futureContractHeader,
        it.inactiveContractHeader,
        it.productLabel,
        it.startDateLabel,
        it.endDateLabel,
        it.statusInformation,
        it.detailLabels,
        it.contracts,
        it.futureContractCount,
        it.inactiveContractCount
    )
}
