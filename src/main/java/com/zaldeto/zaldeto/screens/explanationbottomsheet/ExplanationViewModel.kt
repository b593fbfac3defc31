/*
 * Subscribes to the close-click stream it is given and emits CloseView for every click; the
 * subscription is added to disposeBag, and inputs of other kinds are ignored.
 */
package com.zaldeto.zaldeto.screens.explanationbottomsheet

import com.zaldeto.zaldeto.base.BaseViewModel
import dk.adaptmobile.amkotlinutil.extensions.subscribeToInput
import io.reactivex.rxjava3.core.Observable

class ExplanationViewModel : BaseViewModel() {

    sealed class Input : IInput {
        data class CloseClicks(val clicks: Observable<Unit>) : Input()
    }

    sealed class Output : IOutput {
        object CloseView : Output()
    }

    override fun handleInput(input: IInput) {
        if (input is Input.CloseClicks) {
            input.clicks.subscribeToInput(disposeBag) { output.onNext(Output.CloseView) }
        }
    }
}
