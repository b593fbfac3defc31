/*
 * Gives a screen the contract details view data and turns its close clicks into an output for
 * navigation.
 */
package com.zaldeto.zaldeto.screens.contractdetails

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.screens.contractoverview.ContractDetailsData
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable

class ContractDetailsViewModel(
    contractDetailsData: ContractDetailsData,
    detailsLabel: DetailsLabel
) : BaseViewModel() {

    /**
     * Pushes the view data once, during construction, before any Input is handled.
     */
    init {
        output.onNext(Output.ViewDataUpdated(ContractDetailsViewData(contractDetailsData,detailsLabel)))
    }

    sealed class Output : IOutput {
        class ViewDataUpdated(val data: ContractDetailsViewData) : Output()
        data object OnCloseClicks : Output()
    }

    sealed class Input : IInput {
        data class Events(
            val onCloseClicks: Observable<Unit>,
        ) : Input()
    }

    /**
     * Only Input.Events is handled, and any other input is ignored.
     */
    override fun handleInput(input: IInput) {
        if (input is Input.Events) {
            handleEvents(input)
        }
    }

    /**
     * Each close click emits OnCloseClicks, and the subscription lives in disposeBag so it is
     * released with it.
     */
    private fun handleEvents(input: Input.Events) {
        subscribeToInput(input.onCloseClicks, disposeBag) {
            output.onNext(Output.OnCloseClicks)
        }
    }
}
