/*
 * Holds the consent choice, loads the consent page, and on done saves the choice through
 * consentManager and routes onward or back. The starting selection comes from the consents already
 * stored. A radio change only updates selectedType; saving happens in handleDone. The loaded page
 * supplies the not-selected error and can override where done leads.
 */
package com.zaldeto.zaldeto.screens.consent

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.ConsentManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.InformationFlowConsentPageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.consentdetails.ConsentDetailsViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.inject

class ConsentViewModel(
    private val target: RoutingTarget?,
    private val consentViewOpenedFrom: ConsentViewOpenedFrom,
    private val targetId: Int?
) : BaseViewModel() {

    enum class ConsentType(val trackingId: String) {
        ALL("all"),
        NECESSARY("necessary")
    }

    sealed class Input : IInput {
        data class ConsentTypeSelected(val type: ConsentType) : Input()
        object DoneClicked : Input()
        object SeeDetailsClicked : Input()
        object BackClicked : Input()
    }

    sealed class Output : IOutput {
        data class RenderPage(val page: InformationFlowConsentPageResponse, val selected: ConsentType?) : Output()
    }

    private val consentManager: ConsentManager by inject()
    private var page: InformationFlowConsentPageResponse? = null
    /**
     * Evaluated once at construction. Stored "all" consent gives ALL; otherwise stored
     * necessary-only consent gives NECESSARY; with neither, no option is preselected.
     */
    private var selectedType: ConsentType? = when {
        consentManager.isAllConsentGiven() -> ConsentType.ALL
        consentManager.hasOnlyNecessaryConsentGiven() -> ConsentType.NECESSARY
        else -> null
    }

    init {
        getConsentPage()
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.ConsentTypeSelected -> selectedType = input.type
            is Input.DoneClicked -> handleDone()
            is Input.SeeDetailsClicked -> {
                track(TrackingEvent.ConsentDetailsSeenFrom(consentViewOpenedFrom))
                routing.onNext(Routing.ConsentDetails(nextTarget(), consentViewOpenedFrom))
            }
            is Input.BackClicked -> routing.onNext(Routing.Back())
        }
    }

    private fun getConsentPage() {
        val api = ConnectionManager.restServiceAdaptCombined
        (if (targetId != null) api.getConsentPage(targetId) else api.getConsentPageFromType(consentViewOpenedFrom.title))
            .subscribeBy(
                onSuccess = {
                    page = it
                    output.onNext(Output.RenderPage(it, selectedType))
                },
                onError = { LogManager.log("Error on getConsentPage", it) }
            ).addTo(disposeBag)
    }

    /**
     * The page's done-button target wins over the constructor's target. Before the page loads, the
     * constructor's target is used.
     */
    private fun nextTarget(): RoutingTarget? = page?.doneButton?.target ?: target

    private fun handleDone() {
        val type = selectedType
        if (type == null) {
            // With no selection the not-selected error is shown, but only once the page has
            // loaded. Before that, done does nothing.
            page?.let { error.onNext(ErrorMessage(message = it.errorNotSelected)) }
            return
        }
        when (type) {
            ConsentType.ALL -> consentManager.enableAllConsents()
            ConsentType.NECESSARY -> consentManager.enableOnlyNecessaryConsents()
        }
        track(TrackingEvent.SavedConsent(consentViewOpenedFrom, type))

        val next = nextTarget()
        // Only onboarding with a next target moves forward, preferring the page's targetId. For
        // example, opened from Profile, done always goes back and carries UpdateConsentView.
        if (consentViewOpenedFrom is ConsentViewOpenedFrom.Onboarding && next != null) {
            routing.onNext(Routing.Target(next, page?.doneButton?.targetId ?: targetId))
        } else {
            routing.onNext(Routing.Back(data = ConsentDetailsViewModel.UpdateConsentView()))
        }
    }
}
