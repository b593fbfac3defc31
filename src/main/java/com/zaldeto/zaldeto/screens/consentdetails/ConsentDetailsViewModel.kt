/*
 * Backs a consent-settings screen. It seeds three consent flags from stored preferences, fetches
 * page content over REST and emits it for rendering, and lets toggle inputs overwrite the flags.
 * When the primary button is pressed, it hands the current flags to the consent manager, records a
 * tracking event and emits a routing step chosen by where the screen was opened from. Button
 * streams arrive through the Events input, so nothing is saved until that input has been handled.
 */
package com.zaldeto.zaldeto.screens.consentdetails

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.ConsentManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.network.consent.ConsentDetailsPageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import dk.adaptmobile.amkotlinutil.extensions.doOnIO
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * routingTarget is read only for onboarding; when it is null there, saving emits no routing at
 * all.
 */
class ConsentDetailsViewModel(
    private val routingTarget: RoutingTarget?,
    private val consentViewOpenedFrom: ConsentViewOpenedFrom
) : BaseViewModel(),
    KoinComponent {

    sealed class Input : BaseViewModel.IInput {
        data class StatisticConsentState(val isChecked: Boolean) : BaseViewModel.IInput
        data class FunctionalConsentState(val isChecked: Boolean) : BaseViewModel.IInput
        data class MarketingConsentState(val isChecked: Boolean) : BaseViewModel.IInput
        object CloseButton : BaseViewModel.IInput
        data class Events(
            val primaryButton: Observable<Unit>,
            val closeButtonClicks: Observable<Unit>
        ) : BaseViewModel.IInput
    }

    sealed class Output : BaseViewModel.IOutput {
        data class RenderView(val viewData: ConsentDetailsViewData) : Output()
        data object CloseView : Output()
    }

    class UpdateConsentView

    private val prefsManager by inject<PrefsManager>()
    private val consentManager by inject<ConsentManager>()
    /**
     * These hold whatever was toggled last, and the save handler reads them at click time. If no
     * toggle input arrives, the stored preference values are saved back unchanged.
     */
    private var isStatisticConsentChecked: Boolean
    private var isFunctionalConsentChecked: Boolean
    private var isMarketingConsentChecked: Boolean
    private var consentDetailsResponse: ConsentDetailsPageResponse? = null

    init {
        isStatisticConsentChecked = prefsManager.isStatisticalCookiesEnabled
        isFunctionalConsentChecked = prefsManager.isFunctionalCookiesEnabled
        isMarketingConsentChecked = prefsManager.isMarketingCookiesEnabled
        // The request is asynchronous, so the page content reaches the view through the onSuccess
        // callback below.
        getConsentDetailsPage()

        consentDetailsResponse?.let {
            output.onNext(Output.RenderView(ConsentDetailsViewData(it)))
        }
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.StatisticConsentState -> {
                handleStatisticConsent(input.isChecked)
            }
            is Input.FunctionalConsentState -> {
                handleFunctionalConsent(input.isChecked)
            }
            is Input.MarketingConsentState -> {
                handleMarketingConsent(input.isChecked)
            }
            is Input.CloseButton -> {
                // This sends an UpdateConsentView instance as the data of the back navigation. The
                // close clicks from the Events stream do something different: they emit CloseView
                // on the output instead.
                routing.onNext(Routing.Back(data = UpdateConsentView()))
            }
            is Input.Events -> handleEvents(input)
        }
    }

    private fun handleEvents(input: Input.Events) {
        // Every emission runs a full save-track-route cycle. Repeated clicks therefore repeat the
        // save and the tracking event. The subscription is added to disposeBag.
        input.primaryButton
            .subscribeOnAndroidMain()
            .doOnIO()
            .subscribeBy(onNext = {
                handlePrimaryButtonClick()
            }).addTo(disposeBag)

        // Unlike Input.CloseButton, this path goes through output rather than routing.
        input.closeButtonClicks.subscribeToInput(disposeBag) {
            output.onNext(Output.CloseView)
        }
    }

    private fun handlePrimaryButtonClick() {
        // The argument order is marketing, functional, statistic, which differs from the field
        // order. Keep it if you edit this call.
        consentManager.handleCustomConsents(
            isMarketingConsentChecked,
            isFunctionalConsentChecked,
            isStatisticConsentChecked
        )

        track(
            TrackingEvent.SavedConsentDetails(
                source = consentViewOpenedFrom,
                functional = isFunctionalConsentChecked,
                statistical = isStatisticConsentChecked,
                marketing = isMarketingConsentChecked
            )
        )

        // Example: if the screen was opened from onboarding with a non-null target, the code
        // routes to that target. From any other source it emits Routing.Back with 2 and
        // UpdateConsentView.
        if (consentViewOpenedFrom is ConsentViewOpenedFrom.Onboarding) {
            if (routingTarget == null) return
            routing.onNext(Routing.Target(routingTarget))
        } else {
            routing.onNext(Routing.Back(2, UpdateConsentView()))
        }
    }

    private fun handleStatisticConsent(isChecked: Boolean) {
        isStatisticConsentChecked = isChecked
    }

    private fun handleFunctionalConsent(isChecked: Boolean) {
        isFunctionalConsentChecked = isChecked
    }

    private fun handleMarketingConsent(isChecked: Boolean) {
        isMarketingConsentChecked = isChecked
    }

    private fun getConsentDetailsPage() {
        // If the request fails, the error is only logged, and only when a Timber tree is planted.
        // No RenderView is emitted, so the view gets no content.
        ConnectionManager.restServiceAdaptCombined.getConsentDetailsPage().subscribeBy(
            onError = { if (Timber.treeCount() > 0) Timber.e(it, "Error on ConsentDetailsPage") },
            onSuccess = { response ->
                val data = ConsentDetailsViewData(response)
                output.onNext(Output.RenderView(data))
            })
    }
}
