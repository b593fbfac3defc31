/*
 * The view model behind the household-size screen. On creation it loads the stored size for
 * targetId and emits it as HouseHoldPageFetched, while handleInput turns UI inputs into routing,
 * tracking and accessibility calls. Size changes flow through a BehaviorSubject that is debounced
 * before the profile update runs in GlobalScope; outside onboarding, a data refresh for the
 * current metering point follows. The fields householdSize and initialHouseHoldSize decide which
 * size is reported when Next is pressed during onboarding.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.household

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.koin.core.component.inject

class HouseHoldSizeViewModel(isOnBoarding: Boolean, targetId: Int) : BaseViewModel() {
    /*
        Every change of the household size is pushed here and debounced, so the server
        is only updated once the input has settled instead of on every single change.
     */
    private val change: BehaviorSubject<Int> = BehaviorSubject.create()

    sealed class Input : IInput {
        data class SetHouseHoldSize(val size: Int) : Input()
        data class NextButtonClicked(val target : RoutingTarget, val targetId : Int) : Input()
        data class SkipButtonClicked(val target : RoutingTarget, val targetId : Int) : Input()
        data class AnnounceNumberOfPersons(val text : String) : Input()
        // This implements IInput directly rather than Input, but handleInput still matches it
        // because it switches on IInput.
        object NavigationButtonClicked : IInput
    }

    sealed class Output : IOutput {
        data class HouseHoldPageFetched(val viewData : HouseHoldViewData) : Output()
    }

    //Parameters from constructor
    val isOnBoarding : Boolean
    val targetId : Int

    init {
        this.isOnBoarding = isOnBoarding
        this.targetId = targetId
    }

    //Inject
    private val textManager : TextManager by inject()
    private val accessibilityManager : AccessibilityManager by inject()

    //Defaults
    private var isInitialCall = true
    private var householdSize = 0
    /**
     * Stays 1 until the first fetch succeeds, so trackingHouseHoldSize reports 1 if Next is
     * pressed before any response arrives.
     */
    private var initialHouseHoldSize = 1

    init {
        ConnectionManager.restServiceAdaptCombined.getInformationFlowHouseHoldSize(
                id = this.targetId
        ).subscribe({ response ->
            val householdSize = response.currentHouseholdSize ?: 0
            // Only the first response sets the initial size. A missing currentHouseholdSize counts
            // as 0.
            if(isInitialCall){
                initialHouseHoldSize = householdSize
                isInitialCall = false
            }
            output.onNext(
                    Output.HouseHoldPageFetched(HouseHoldViewData(response,householdSize,textManager))
            )
        },{ error ->
            LogManager.log("Error on: Output.HouseHoldPageFetched()", error)
        })

        // For example, inputs 2, 3 and 4 arriving less than 250 ms apart produce one update, with
        // 4.
        change
                .debounce(250, TimeUnit.MILLISECONDS )
                .subscribe({ change ->
                    if(change < 1) return@subscribe
                    GlobalScope.async {
                        actions.profile.updateHouseHoldSize(change)

                        // The update call comes before fetchData. The metering point id is read
                        // from the store state at the time the debounced value fires.
                        if (!this@HouseHoldSizeViewModel.isOnBoarding){
                            val meteringPointId = Selector.getMeteringPointId(Store.currentState())
                            actions.fetchData(meteringPointId)
                        }

                    }

                },{ error ->
                    LogManager.log("Error on: change to the count of updateHouseHoldSize", error)
                }).addTo(disposeBag)
    }

    override fun handleInput(input: IInput) {
        when(input){
            is Input.NextButtonClicked -> handleNextButtonClicked(input)
            is Input.NavigationButtonClicked -> routing.onNext(Routing.Back())
            is Input.SetHouseHoldSize -> {
                // Every value goes into the debounce stream, and householdSize keeps the latest
                // raw input for tracking.
                change.onNext(input.size)
                householdSize = input.size
                if(!isOnBoarding) {
                    track(TrackingEvent.MenuPersonalInfoScreenUpdatedNumberOfPersonInHouseHoldEvent(input.size.toString()))
                }
            }
            is Input.SkipButtonClicked -> handleSkipButtonClicked(input)
            is Input.AnnounceNumberOfPersons -> {
                accessibilityManager.announceForAccessibility(input.text)
            }
        }
    }

    private fun handleSkipButtonClicked(input: Input.SkipButtonClicked) {
        // Skip routes and sends the skip event whether or not this is onboarding.
        routing.onNext(Routing.Target(input.target,input.targetId))
        track(TrackingEvent.OnboardingHouseHoldSizeSkipEvent)
    }

    private fun handleNextButtonClicked(input: Input.NextButtonClicked) {
        routing.onNext(Routing.Target(input.target,input.targetId))
        // Routing is emitted before the tracking call.
        if(isOnBoarding) trackingHouseHoldSize() // track event only during onboarding
    }

    private fun trackingHouseHoldSize(){
        // A householdSize of 0 means no size was set on this screen, or 0 was set. In that case
        // the fetched size is reported: fetched 3 and untouched gives "3", while setting 5 gives
        // "5".
        if(householdSize == 0){
            track(TrackingEvent.OnboardingHouseHoldSizeOkEvent("" + initialHouseHoldSize))
        } else {
            track(TrackingEvent.OnboardingHouseHoldSizeOkEvent("" + householdSize))
        }
    }
}
