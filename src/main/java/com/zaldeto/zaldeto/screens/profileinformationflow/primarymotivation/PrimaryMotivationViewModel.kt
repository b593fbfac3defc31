/*
 * Drives the primary motivation screen of the profile information flow. On creation it fetches the
 * page for targetId, emits it as an output and keeps the first fetched label as a baseline. Each
 * selection goes into a debounced subject, so only the last pick in a burst is sent to the profile
 * update. Going back tracks an update event when the last pick's name differs from the baseline.
 * The next button routes onward and tracks an onboarding event only when isOnBoarding is set.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.Motivation
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class PrimaryMotivationViewModel(
        val isOnBoarding: Boolean,
        val targetId: Int
) : BaseViewModel() {

    /**
     * Latest pick, set as soon as input arrives; it stays null until the first change, so going
     * back tracks nothing and the onboarding event gets an empty name.
     */
    private var motivationValue: Motivation? = null
    private val primaryMotivationSelected = BehaviorSubject.create<Motivation>()

    /**
     * Together with initialMotivationValue, this makes only the first successful emission of the
     * fetch set the baseline, so later emissions don't overwrite it.
     */
    private var isInitialCall: Boolean = true;
    private var initialMotivationValue: String = "";

    init {

        ConnectionManager.restServiceAdaptCombined
                .getInformationFlowPrimaryMotivation(targetId)
                .subscribe(
                        {
                            val data = PrimaryMotivationViewData(it)

                            if (isInitialCall){
                                initialMotivationValue = data.motivationLabel
                                isInitialCall = false
                            }

                            this.output.onNext(Output.PrimaryMotivationPageFetched(data))
                        },
                        {
                            LogManager.log("Error on: Output.PrimaryMotivationPageFetched(PrimaryMotivationViewData())", it)
                        }
                )
                .addTo(disposeBag)

        // With a 500 ms debounce, picking A and then B 200 ms later sends only B to the profile
        // update.
        primaryMotivationSelected
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        {
                            // The update runs in GlobalScope and its result is never awaited, so
                            // clearing disposeBag doesn't cancel a call that has already started.
                            GlobalScope.async { this@PrimaryMotivationViewModel.actions.profile.updatePrimaryMotivation(it) }

                        },
                        { LogManager.log("Error on: primaryMotivationSelected)", it) }
                )
                .addTo(disposeBag)
    }

    override fun handleInput(input: IInput) {

        when (input) {
            is Input.PrimaryMotivationChanged -> this.primaryMotivationChangedHandler(input)
            is Input.NextButtonClicked -> this.nextButtonClickedHandler(input)
            is Input.NavigationButtonClicked -> {

                // When the user leaves the page, in case the motivation has been changed, track the change
                if (motivationValue?.name != null && initialMotivationValue != motivationValue?.name) {
                    track(TrackingEvent.MenuPersonalInfoScreenUpdatedClimateOrEconomyEvent(motivationValue?.name ?: ""))
                }

                this.routing.onNext(Routing.Back())
            }
        }
    }

    private fun nextButtonClickedHandler(input: Input.NextButtonClicked) {
        // Routing is emitted before the onboarding event is tracked.
        this.routing.onNext(Routing.Target(input.target, input.targetId))
        if (isOnBoarding) {
            track(TrackingEvent.OnboardingPrimaryMotivationOkEvent(motivationValue?.name ?: ""))
        }
    }

    private fun primaryMotivationChangedHandler(input: Input.PrimaryMotivationChanged) {
        // The subject only feeds the debounced update, while motivationValue changes at once, so
        // back navigation and tracking see the pick without waiting for the debounce.
        this.primaryMotivationSelected.onNext(input.motivation)
        motivationValue = input.motivation
    }

    // region Input & Output
    sealed class Input : IInput {
        data class PrimaryMotivationChanged(val motivation: Motivation) : Input()
        object NavigationButtonClicked : IInput
        data class NextButtonClicked(val target: RoutingTarget, val targetId: Int) : Input()
    }

    sealed class Output : IOutput {
        data class PrimaryMotivationPageFetched(val viewData: PrimaryMotivationViewData) : Output()
    }
    // endregion
}
