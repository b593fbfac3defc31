/*
 * Turns the UpdateClicked input into an OpenStore output and ignores any other input; opening the
 * store is left to the view.
 */
package com.zaldeto.zaldeto.screens.dialog

import com.zaldeto.zaldeto.base.BaseViewModel

class ForcedUpdateDialogViewModel : BaseViewModel() {

    sealed class Input : IInput {
        object UpdateClicked : Input()
    }

    sealed class Output : IOutput {
        object OpenStore : Output()
    }

    override fun handleInput(input: IInput) {
        if (input is Input.UpdateClicked) output.onNext(Output.OpenStore)
    }
}
