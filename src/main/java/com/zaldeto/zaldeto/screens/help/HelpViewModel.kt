/*
 * Drives the help screen: creating it launches a help fetch and subscribes to the store, turning
 * each projected help state and selected fuel type into view data sent on output. Energy-type
 * clicks route to a dropdown picker. Store and click subscriptions are added to disposeBag.
 */
package com.zaldeto.zaldeto.screens.help

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.contentpage.ContentTypeParser
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HelpViewModel : BaseViewModel() {

    init {
        fetchHelpPageData()
    }

    sealed class Input : IInput {
        data class EnergyTypeClicks(val clicks: Observable<Unit>) : IInput
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.EnergyTypeClicks -> input.clicks.subscribe {
                // The picker is only offered when there is more than one fuel type to choose from
                if (Selector.hasMultipleFuelTypes(Store.currentState())) {
                    routing.onNext(Routing.DropdownPicker(DropDownPickerType.ENERGY_TYPE))
                }
            }.addTo(disposeBag)
        }
    }

    sealed class Output : IOutput {
        data class PageFetched(val viewData: HelpViewData) : IOutput
    }

    private fun fetchHelpPageData() {
        data class HelpState(
            val help: State.Help?,
            val selectedFuelType: EnergyType?
        )

        // The fetch runs on the main dispatcher in GlobalScope, so disposeBag does not cancel it.
        // Its result reaches this class only through the store subscription below, not from this
        // call.
        GlobalScope.launch(Dispatchers.Main) {
            actions.fetchHelp()
        }
        // Only help and selectedFuelType are projected, and view data is rebuilt on each emission
        // of that projection.
        Store.connect({ state ->
            HelpState(
                help = state.help,
                selectedFuelType = state.selectedFuelType
            )
        }, disposeBag).subscribe({ state ->
            val help = state.help ?: return@subscribe
            // A missing help state sends nothing, while a null fuel type falls back to ELECTRICAL.
            val selectedFuelType = state.selectedFuelType ?: EnergyType.ELECTRICAL
            // A new parser sharing this routing subject is built per emission, so content taps are
            // routed through this view model.
            val contentTypeParser = ContentTypeParser(routing)
            val viewData = HelpViewData(
                state = help,
                selectedFuelType = selectedFuelType,
                parser = contentTypeParser
            )
            output.onNext(Output.PageFetched(viewData))
        }, { error ->
            LogManager.log("Error on: fetchHelpPageData()", error)
        })
    }
}
