/*
 * Ignores the integer it receives, passes the view model's current kilometres, car count and
 * have-EV-car answer to updateEvFlow, then emits HideKeyboard.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

internal class EvCarViewModelHandleInputClosure3x4(private val viewModel: EvCarViewModel) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        viewModel.updateEvFlow(
            viewModel.evCarKmLastMonth,
            viewModel.evCarCount,
            viewModel.haveEvCar
        )
        viewModel.output.onNext(EvCarViewModel.Output.HideKeyboard)
    }
}
