/*
 * Turns the global Store's contract into screen data, and turns screen inputs into tracking,
 * routing, banner and output events. The init block subscribes to Store through a mapper that
 * keeps only the contract. It emits ViewDataUpdated once both the contract and its details label
 * are present. handleInput dispatches on the input type, pushing navigation to routing and status
 * banners to error, both streams inherited from BaseViewModel. Subscriptions are added to
 * disposeBag, which ties their lifetime to it.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.model.network.contract.Status
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo

class ContractOverviewViewModel : BaseViewModel() {

    init {
        // Narrowing State to ContractState means the subscriber depends only on the contract part
        // of the store.
        val mapStateToContract: (State) -> ContractState = { ContractState(it.contract) }
        Store.connect(mapStateToContract, disposeBag)
            .subscribe({ state ->
                when {
                    // States without a contract or without a details label are dropped, so the
                    // view never gets partial data. After both checks the two values are
                    // smart-cast to non-null for the else branch.
                    state.contract == null -> return@subscribe
                    state.contract.detailsLabel == null -> return@subscribe
                    else -> output.onNext(Output.ViewDataUpdated(ContractOverviewViewData(state.contract), state.contract.detailsLabel))
                }
            }, { LogManager.log("Error on: Output.ViewDataUpdated", it) })
    }

    override fun handleInput(input: IInput) {
        when {
            // The tracking event is recorded before the route is pushed, and both payloads travel
            // on to the details screen.
            input is Input.DetailsClicked -> {
                track(TrackingEvent.AgreementsScreenSeeDetailsEvent)
                routing.onNext(Routing.ContractDetails(input.contractDetailsData, input.detailsLabel))
            }
            input is Input.BackClick -> {
                // The status bar colour output is emitted before the back route, so observers see
                // it first.
                output.onNext(Output.SetStatusBarColor())
                routing.onNext(Routing.Back())
            }
            // Matches the input type declared in ConsumptionViewModel, not this class's Input.
            // Each matching input adds a new subscription to disposeBag, and every emitted click
            // routes to the address drop-down picker with false as its second argument.
            input is ConsumptionViewModel.Input.AddressSelectorClicked -> {
                input.clicks
                    .subscribe {
                        routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS, false))
                    }
                    .addTo(disposeBag)
            }
            input is Input.ShowStatusBanner -> {
                // PARTIAL gets a yellow banner with cod grey text. FAILED and UNKNOWN share an
                // identical red banner with white seas text. Any other status emits no banner. The
                // message and button text both come from the view data.
                when (input.data.statusInformation.status) {
                    Status.PARTIAL -> {
                        error.onNext(
                            ErrorMessage(
                                message = input.data.statusError,
                                actionText = input.data.statusInformation.bannerBtn,
                                backgroundRes = R.drawable.shape_rect_warning_yellow,
                                actionBackgroundRes = R.drawable.shape_rect_warning_yellow_stroke_cod_grey_1dp,
                                messageTextColor = R.color.cod_grey,
                                actionTextColor = R.color.cod_grey
                            )
                        )
                    }
                    Status.FAILED -> {
                        error.onNext(
                            ErrorMessage(
                                message = input.data.statusError,
                                actionText = input.data.statusInformation.bannerBtn,
                                backgroundRes = R.drawable.shape_rect_burnt_sienna_red,
                                actionBackgroundRes = R.drawable.shape_rect_burnt_sienna_red_stroke_white_seas_1dp,
                                messageTextColor = R.color.white_seas,
                                actionTextColor = R.color.white_seas
                            )
                        )
                    }
                    Status.UNKNOWN -> {
                        error.onNext(
                            ErrorMessage(
                                message = input.data.statusError,
                                actionText = input.data.statusInformation.bannerBtn,
                                backgroundRes = R.drawable.shape_rect_burnt_sienna_red,
                                actionBackgroundRes = R.drawable.shape_rect_burnt_sienna_red_stroke_white_seas_1dp,
                                messageTextColor = R.color.white_seas,
                                actionTextColor = R.color.white_seas
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The value the Store mapper emits. The contract is null whenever the Store holds none, and
     * init skips that case.
     */
    data class ContractState(val contract: State.Contract?)

    /**
     * Inputs the view sends into handleInput.
     */
    sealed class Input : IInput {
        class DetailsClicked(val contractDetailsData: ContractDetailsData, val detailsLabel: DetailsLabel) : Input()
        class AddressSelectorClicked(val clicks: Observable<Unit>) : Input()
        class ShowStatusBanner(val data: ContractOverviewViewData) : Input()
        object BackClick : Input()
    }

    /**
     * Outputs the view observes from the output stream.
     */
    sealed class Output : IOutput {
        class ViewDataUpdated(val data: ContractOverviewViewData, val detailsLabel: DetailsLabel) : Output()
        class SetStatusBarColor : Output()
    }
}
