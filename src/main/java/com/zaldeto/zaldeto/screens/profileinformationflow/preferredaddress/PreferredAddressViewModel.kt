/*
 * Backs the screen where the user picks a preferred address for the target given by targetId. On
 * creation it fetches the address list, builds view data with an initially selected address and
 * emits it through output, or emits an error message if the request fails. Address taps update the
 * remembered selection and, after a debounce, are passed to the profile actions. Next records the
 * tracked position and routes onward, and the navigation button routes back.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.preferredaddress

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class PreferredAddressViewModel(val targetId: Int) : BaseViewModel() {
    // Delivery id to its position among the profile's deliveries, used for tracking
    val map = mutableMapOf<String, Int>()
    sealed class Input : BaseViewModel.IInput {
        data class NextButtonClicked(
                val target: RoutingTarget,
                val targetId: Int
        ) : Input()

        data class SkipButtonClicked(
                val target: RoutingTarget,
                val targetId: Int
        ) : Input()

        data class AddressSelected(
                val uniqueId: String
        ) : Input()

        // Implements IInput directly instead of extending Input; handleInput still receives it
        // because it takes any IInput.
        object NavigationButtonClicked : BaseViewModel.IInput
    }

    sealed class Output : BaseViewModel.IOutput {
        data class DataFetched(
                val viewData: PreferredAddressViewData
        ) : Output()

        data class AddressSelectionChange(
                val viewData: PreferredAddressViewData
        ) : Output()
    }

    private val addressSelected = BehaviorSubject.create<String>()
    /**
     * Holds "0" until an AddressSelected input arrives, and is read only as a key into map when
     * Next is clicked.
     */
    private var selectedAddressId = "0"

    override fun handleInput(input: BaseViewModel.IInput) {
        if (input is Input.AddressSelected) {
            selectedAddressId = input.uniqueId
            addressSelected.onNext(input.uniqueId)
        } else if (input is Input.NextButtonClicked) {
            // An id missing from map gives null, which toString turns into the text "null".
            track(TrackingEvent.OnboardingPrefferedAddressOkEvent(map[selectedAddressId].toString()))
            routing.onNext(Routing.Target(input.target, input.targetId))

        } else if (input is Input.NavigationButtonClicked) {
            routing.onNext(Routing.Back())
        }
    }

    init {

        ConnectionManager.restServiceAdaptCombined.getInformationFlowPreferredAddress(targetId).subscribe({

            val deliveries = Store.currentState().profile?.deliveries ?: emptyMap()
            // Flags [false, true] pick the second address, [false, false] the first, and a null or
            // empty list gives null.
            val selectedAddress = it.addresses?.find { it.selected } ?: it.addresses?.firstOrNull()


            deliveries.keys.forEachIndexed { index, deliveryId ->
                map[deliveryId] = index
            }
            val viewData = PreferredAddressViewData(it, deliveries, selectedAddress?.uniqueId)

            output.onNext(Output.DataFetched(viewData))
         }, {

             LogManager.log("Error on: Output.DataFetched()", it)
             error.onNext(ErrorMessage(messageRes = R.string.touch_id_error))
        })

        // Only the last tap in a burst is saved: taps at 0 ms and 100 ms send just the second id,
        // 250 ms after it.
        addressSelected.debounce(250, TimeUnit.MILLISECONDS).subscribe({
            GlobalScope.async {
                actions.profile.updatePreferredAddress(it)
            }
        },{
            LogManager.log("Error on: addressSelected", it)
        }).addTo(disposeBag)
    }
}
