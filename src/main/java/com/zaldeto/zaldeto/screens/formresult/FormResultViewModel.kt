/*
 * Records the receipt screen for the given form id once, when it is created. It then turns each
 * NavigationButtonClicks input into a Routing.Back(2) emission, and it defines no outputs.
 */
package com.zaldeto.zaldeto.screens.formresult

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.Routing

class FormResultViewModel(formId: Int) : BaseViewModel() {

    sealed class Input : BaseViewModel.IInput {
        object NavigationButtonClicks : BaseViewModel.IInput
    }

    sealed class Output : BaseViewModel.IOutput

    init {
        // The id is tracked as text, so 42 is sent as "42".
        track(TrackingScreen.FormPageReceipt(formId.toString()))
    }

    override fun handleInput(input: BaseViewModel.IInput) {
        when (input) {
            is Input.NavigationButtonClicks -> routing.onNext(Routing.Back(2))
        }
    }
}
