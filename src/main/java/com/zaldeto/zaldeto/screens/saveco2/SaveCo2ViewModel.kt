/*
 * Loads the save-CO2 page for the store's current metering point, rebuilds view data each time the
 * store's saveCo2 slice emits, and turns UI events into outputs and routing. The three mutable
 * fields are shared by the store subscription and every input handler, so each output is built
 * from the latest response combined with the current price toggle and carousel position. Inputs
 * that need page content are ignored until a response has arrived.
 */
package com.zaldeto.zaldeto.screens.saveco2

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.co2.SaveCo2PageResponse
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class SaveCo2ViewModel : BaseViewModel() {

    /**
     * Price toggle, off at start; every view data rebuild reads it, including store updates, so a
     * refreshed page keeps the user's choice.
     */
    private var isPriceEnabled: Boolean = false
    private var saveCo2PageResponse: SaveCo2PageResponse? = null
    /**
     * Last snapped carousel index, reused when the price toggle changes so the view stays on the
     * same item.
     */
    private var selectedPosition: Int = 0

    private val accessibilityManager: AccessibilityManager by inject()

    private val textManager: TextManager by inject()

    sealed class Input : BaseViewModel.IInput {
        data class Events(
            val onAddressSelectorClicks: Observable<Unit>,
            val onPriceSwitchCheckedChanges: Observable<Boolean>,
            val onExplanationButtonClicks: Observable<Unit>
        ) : Input()

        data class OnSnapPositionChange(val position: Int) : Input()
        object OnAccessibilityPriceSwitchChanges : Input()
    }

    sealed class Output : BaseViewModel.IOutput {
        class ShowSaveCo2Page(val viewData: SaveCo2ViewData) : Output()
        class OnSnapPositionChange(val saveCo2ViewDataList: SaveCo2ViewData, val position: Int) : Output()
        class OnPriceSwitchCheckedChanges(
            val isEnabled: Boolean,
            val saveCo2ViewDataList: SaveCo2ViewData,
            val position: Int
        ) : Output()

        class OnAccessibilityPriceSwitchClicks(val accessibilityText: String, val isEnabled: Boolean) : Output()
    }

    data class SaveCo2State(
        val saveCo2: State.SaveCo2?
    )

    /**
     * The fetch is launched as a coroutine on Main, and the store connection is made in the same
     * init; results reach the view only through the subscription below.
     */
    init {
        // Dispatch fetchSaveCo2
        GlobalScope.launch(Dispatchers.Main) { actions.fetchSaveCo2(Selector.getMeteringPointId(Store.currentState())) }

        // Connect to store for save co2 results
        val mapStateToSaveCo2: (State) -> SaveCo2State = {
            SaveCo2State(
                saveCo2 = it.saveCo2,
            )
        }
        Store.connect(mapStateToSaveCo2, disposeBag)
            .subscribe {
                // Assigned before the null check, so a slice without a response clears the cache
                // and later inputs become no-ops.
                saveCo2PageResponse = it.saveCo2?.saveCo2PageResponse
                val response = saveCo2PageResponse ?: return@subscribe
                val saveCo2ViewData = SaveCo2ViewData(response, isPriceEnabled, textManager)
                output.onNext(Output.ShowSaveCo2Page(saveCo2ViewData))
            }
    }

    override fun handleInput(input: BaseViewModel.IInput) {
        when (input) {
            is Input.Events -> handleInputEvents(input)
            is Input.OnSnapPositionChange -> {
                // Stored even before a response exists, so a later price toggle still uses it.
                selectedPosition = input.position
                if (saveCo2PageResponse == null) return
                val viewData = SaveCo2ViewData(saveCo2PageResponse!!, isPriceEnabled, textManager)
                val accessibilityText =
                    viewData.saveCo2ItemViewData[input.position].saveCo2contentDescription
                accessibilityManager.announceForAccessibility(accessibilityText)
                output.onNext(Output.OnSnapPositionChange(viewData, input.position))
            }
            is Input.OnAccessibilityPriceSwitchChanges -> {
                // Input tied to accessibility: toggles the price state and lets the view mirror the change
                if (saveCo2PageResponse == null) return
                // Flipped rather than read from the switch, because this input carries no checked
                // state.
                isPriceEnabled = !isPriceEnabled
                val viewData = SaveCo2ViewData(saveCo2PageResponse!!, isPriceEnabled, textManager)
                // The first output refreshes content at the kept position; the second gives the
                // view the switch's accessibility text and new state.
                output.onNext(Output.OnPriceSwitchCheckedChanges(isPriceEnabled, viewData, selectedPosition))
                output.onNext(Output.OnAccessibilityPriceSwitchClicks(viewData.priceSwitchAccessibilityText, isPriceEnabled))
                val accessibilityText =
                    viewData.saveCo2ItemViewData[selectedPosition].saveCo2contentDescription
                accessibilityManager.announceForAccessibility(accessibilityText)
            }
        }
    }

    private fun handleInputEvents(input: Input.Events) {
        // Each Events input adds its own subscriptions, all disposed with disposeBag.
        input.onAddressSelectorClicks.subscribeToInput(disposeBag) {
            track(TrackingEvent.SaveCO2EditAddress)
            routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS))
        }

        input.onPriceSwitchCheckedChanges.subscribeToInput(disposeBag) { isChecked ->
            if (saveCo2PageResponse == null) return@subscribeToInput
            // The checked value comes straight from the switch, and unlike the accessibility path
            // no announcement is made.
            isPriceEnabled = isChecked
            val saveCo2ViewDataList = SaveCo2ViewData(saveCo2PageResponse!!, isPriceEnabled, textManager)
            output.onNext(Output.OnPriceSwitchCheckedChanges(isPriceEnabled, saveCo2ViewDataList, selectedPosition))
        }

        input.onExplanationButtonClicks.subscribeToInput(disposeBag) {
            // Navigates only when both the response and its explanation page are present;
            // otherwise the click does nothing.
            saveCo2PageResponse?.whatIsClimateFriendlyPage?.let {
                routing.onNext(Routing.Explanation(it.pageTitle, it.pageBody))
            }
        }
    }
}
