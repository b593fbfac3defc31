/*
 * Fetches the information-flow text page for targetId as soon as the view model is built, and maps
 * button inputs to routing events. A successful response is wrapped in TextViewData and emitted as
 * ReceiptPageFetched. A failed one is only logged, so no output follows it. Each navigation input
 * carries its own target and id, and only the next button also sets the onboarding flag.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.text

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextViewModel(val targetId: Int) : BaseViewModel(), KoinComponent {

    private val prefsManager: PrefsManager by inject()

    sealed class Input : IInput {
        object NavigationButtonClicked : Input()

        data class NextButtonClick(val target: RoutingTarget, val targetId: Int) : Input()
        data class SkipButtonClick(val skipTarget: RoutingTarget, val targetId: Int) : Input()
    }

    sealed class Output : IOutput {
        data class ReceiptPageFetched(val viewData: TextViewData) : Output()
    }

    init {
        ConnectionManager.restServiceAdaptCombined
            .getInformationFlowTextPage(targetId)
            .subscribe({
                output.onNext(Output.ReceiptPageFetched(TextViewData(it)))
            }, {
                LogManager.log("Error on: ReceiptViewModel", it)
            })
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.NextButtonClick -> {
                // This is written before the route is emitted; the skip path leaves the flag
                // untouched.
                prefsManager.isOnboarded = true
                routing.onNext(Routing.Target(input.target, input.targetId))
            }
            is Input.SkipButtonClick -> {
                routing.onNext(Routing.Target(input.skipTarget, input.targetId))
            }
            is Input.NavigationButtonClicked -> {
                routing.onNext(Routing.Back())
            }
            else -> { /* No-op */
            }
        }
    }
}
