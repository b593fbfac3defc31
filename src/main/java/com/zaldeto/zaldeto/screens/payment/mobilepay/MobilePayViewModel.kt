/*
 * View model for the MobilePay screen: it emits the helper texts once at construction and maps the
 * back input to a back route.
 */
package com.zaldeto.zaldeto.screens.payment.mobilepay

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.model.HelperTexts
import com.zaldeto.zaldeto.screens.Routing

class MobilePayViewModel(private val helperTexts: HelperTexts) : BaseViewModel() {

    init {
        // Emitted at construction, before any input arrives.
        output.onNext(Output.ShowHelperPage(helperTexts))
    }

    sealed class Input : IInput {
        object BackButtonClick : Input()
    }

    sealed class Output : IOutput {
        /**
         * Implements IOutput directly rather than extending Output; handleEvent matches it by its
         * own class.
         */
        data class ShowHelperPage(val helperTexts: HelperTexts) : IOutput
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClick -> {
                routing.onNext(Routing.Back())
            }
            else -> return
        }
    }
}
