/*
 * Loads the accommodation type page, keeps the current selection in viewData and pushes each
 * change both to the view and to the profile through actions.profile. initialAccommodation
 * remembers the value first fetched, so leaving through the navigation button can tell whether the
 * selection changed; that change is tracked only outside onboarding. A selection made before the
 * page arrives is dropped, because accommodationTypeChanged needs viewData.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodation

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.onboarding.AccommodationTypePageResponse
import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class AccommodationViewModel(
    private val targetId: Int?,
    private val isOnboarding: Boolean
) : BaseViewModel() {

    sealed class Input : IInput {
        data class AccommodationTypeChange(val accommodation: Accommodation) : Input()
        object NavigationButtonClicked : IInput
        data class NextButtonClicked(val target: RoutingTarget, val targetId: Int) : Input()
    }

    sealed class Output : IOutput {
        data class AccommodationTypePageFetched(val viewData: AccommodationViewData) : Output()
        data class AccommodationTypeChange(val viewData: AccommodationViewData) : Output()
    }

    private var viewData: AccommodationViewData? = null
    private var initialAccommodation: Accommodation? = null

    init {
        // Without targetId the page is requested with id 0.
        ConnectionManager.restServiceAdaptCombined
            .getInformationFlowAccommodationTypePage(targetId ?: 0)
            .subscribe(
                {
                    val data = AccommodationViewData(it)
                    viewData = data
                    // Stays null when the page has no selection, so any later pick counts as a
                    // change on leaving.
                    initialAccommodation = data.selectedAccommodation?.value
                    output.onNext(Output.AccommodationTypePageFetched(data))
                },
                { LogManager.log("Error on: Output.AccommodationTypePageFetched", it) }
            )
            .addTo(disposeBag)
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.AccommodationTypeChange -> accommodationTypeChanged(input.accommodation)
            is Input.NavigationButtonClicked -> {
                val selected = viewData?.selectedAccommodation
                // Example: fetched A, changed to B, then back outside onboarding tracks B's name;
                // back during onboarding, or with A still selected, only routes.
                if (!isOnboarding && selected != null && selected.value != initialAccommodation) {
                    track(TrackingEvent.MenuPersonalInfoScreenUpdatedPrototypeEvent(selected.value.name))
                }
                routing.onNext(Routing.Back())
            }
            is Input.NextButtonClicked -> routing.onNext(Routing.Target(input.target, input.targetId))
        }
    }

    private fun accommodationTypeChanged(accommodation: Accommodation) {
        val data = viewData ?: return
        // A type missing from the page's accommodations map gets an empty label.
        val label = data.accommodations[accommodation]?.label.orEmpty()
        // copy keeps the page's other fields and replaces only the selection, marked selected.
        val updated = data.copy(selectedAccommodation = AccommodationTypePageResponse.AccommodationType(accommodation, label, true))
        viewData = updated
        output.onNext(Output.AccommodationTypeChange(updated))
        // The profile update is launched without waiting, so view and viewData change at once and
        // stay changed if the update fails.
        GlobalScope.async { actions.profile.updateAccommodation(accommodation) }
    }
}
