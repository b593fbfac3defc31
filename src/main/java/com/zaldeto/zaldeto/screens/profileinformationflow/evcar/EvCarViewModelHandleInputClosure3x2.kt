/*
 * Stores typed text as the view model's last-month kilometre count: empty text gives 0, and any
 * other text is parsed with toInt.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

internal class EvCarViewModelHandleInputClosure3x2(private val viewModel: EvCarViewModel) : Function1<CharSequence, Unit> {
    override fun invoke(value: CharSequence) {
        viewModel.evCarKmLastMonth =
            if (value.isEmpty()) 0 else value.toString().toInt()
    }
}
