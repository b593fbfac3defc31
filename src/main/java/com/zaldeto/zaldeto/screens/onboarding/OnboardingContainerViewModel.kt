/*
 * Fetches the welcome page once when created, wraps it in TextViewData for the view, and turns the
 * two button clicks into routing. The request lives in disposeBag, so it stops with the view
 * model. loadingSimpleFast is raised on subscribe and lowered on both success and error, so a
 * failed fetch does not leave the loading indicator on.
 */
package com.zaldeto.zaldeto.screens.onboarding

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.UpdateProfileInformationBody
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.profileinformationflow.text.TextViewData
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class OnboardingContainerViewModel : BaseViewModel() {

    sealed class Input : IInput {
        data class NextButtonClick(val target: RoutingTarget, val targetId: Int) : Input()
        data class SkipButtonClick(val target: RoutingTarget, val targetId: Int) : Input()
    }

    sealed class Output : IOutput {
        data class WelcomePageFetched(val viewData: TextViewData) : Output()
    }

    init {
        // A failed fetch is only logged and emits no output, so the view never renders a page.
        ConnectionManager.restServiceAdaptCombined
            .getOnboardingWelcomePage()
            .doOnSubscribe { loadingSimpleFast.onNext(true) }
            .subscribeBy(
                onSuccess = {
                    loadingSimpleFast.onNext(false)
                    output.onNext(Output.WelcomePageFetched(TextViewData(it)))
                },
                onError = {
                    loadingSimpleFast.onNext(false)
                    LogManager.log("Error on: getOnboardingWelcomePage", it)
                }
            ).addTo(disposeBag)
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.NextButtonClick -> {
                // Only the next button is tracked; the skip button routes without a tracking
                // event.
                track(TrackingEvent.OnboardingWelcomeScreenOkEvent)
                leaveWelcomePage(Routing.Target(input.target, input.targetId))
            }
            is Input.SkipButtonClick -> leaveWelcomePage(Routing.Target(input.target, input.targetId))
        }
    }

    // Tells the backend the onboarding has been shown, then goes on to the questionnaire or the tabs
    private fun leaveWelcomePage(next: Routing) {
        // The update is not awaited: routing follows at once, and a failed update is only logged.
        ConnectionManager.restServiceAdapt
            .updateOnboarding(UpdateProfileInformationBody())
            .subscribeBy(onError = { LogManager.log("Error on: updateOnboarding", it) })
            .addTo(disposeBag)
        routing.onNext(next)
    }
}
