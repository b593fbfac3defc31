/*
 * Loads the power-heating page for targetId from the REST service, keeps its view data and sends
 * it to the screen as ShowPowerHeatingPage. Screen inputs then record the chosen option, wire the
 * next and skip click streams, or route back. On next, the chosen option, or else the page's
 * preselected one, is sent to the profile update, and navigation follows the next button's target.
 * Skip only navigates to the skip button's target. Clicks that arrive while viewData is null do
 * nothing.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.powerheatingmethod

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.PowerHeatingOption
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class PowerHeatingMethodViewModel (val targetId : Int) : BaseViewModel() {
    init {
        ConnectionManager
                .restServiceAdaptCombined
                .getInformationFlowPowerHeatingPage(targetId)
                .subscribeBy(
                        onError = { LogManager.log(it) }
                ) {
                    viewData = PowerHeatingMethodViewData(it)
                    output.onNext(Output.ShowPowerHeatingPage(PowerHeatingMethodViewData(it)))
                }
    }

    /**
     * Selection made on this screen; when it is null, Next falls back to the page's
     * selectedPowerHeatingOption.
     */
    private var option: PowerHeatingOption? = null
    private var viewData: PowerHeatingMethodViewData? = null

    override fun handleInput(input: IInput) {
        // A HeatingOptionSelected id is matched against option values, and first throws if no
        // option matches; before the page loads, viewData is null, so the selection becomes null.
        when (input) {
            is Input.Events -> handleEvents(input)

            is Input.HeatingOptionSelected -> option = viewData?.options?.first { it.value == input.id }

            is Input.BackButtonClicked -> routing.onNext(Routing.Back())
        }
    }

    private fun handleEvents(events: Input.Events) {
        events.nextClicks.subscribeToInput(disposeBag) {
            val viewData = this.viewData ?: return@subscribeToInput
            val powerHeatingMethod = option ?: viewData.selectedPowerHeatingOption ?: return@subscribeToInput
            // The update is launched without being awaited, so the routing below runs whether or
            // not it has finished.
            GlobalScope.async {
                actions.profile.updatePowerHeatingMethod(powerHeatingMethod.value)
            }
            // With no next target the update is still sent, but no navigation happens.
            val target = viewData.nextBtn.target ?: return@subscribeToInput
            routing.onNext(Routing.Target(target, viewData.nextBtn.targetId))
        }

        events.skipClicks.subscribeToInput(disposeBag) {
            val viewData = this.viewData ?: return@subscribeToInput
            // Skip saves nothing and does nothing when the page has no skip button or target.
            val skipBtn = viewData.skipBtn ?: return@subscribeToInput
            val target = skipBtn.target ?: return@subscribeToInput
            routing.onNext(Routing.Target(target, skipBtn.targetId))
        }
    }

    sealed class Input : IInput {
        data class Events(
                val nextClicks: Observable<Unit>,
                val skipClicks: Observable<Unit>
        ) : Input()

        data class HeatingOptionSelected(val id: String) : Input()

        data object BackButtonClicked : Input()
    }

    sealed class Output : IOutput {
        data class ShowPowerHeatingPage(
                val viewData: PowerHeatingMethodViewData
        ) : Output()
    }
}
