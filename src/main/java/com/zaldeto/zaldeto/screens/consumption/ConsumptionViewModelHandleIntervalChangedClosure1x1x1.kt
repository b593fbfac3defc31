/*
 * Forwards two Boolean flags to a ConsumptionViewModel as a NoMoreResults output event.
 */
package com.zaldeto.zaldeto.screens.consumption

internal class ConsumptionViewModelHandleIntervalChangedClosure1x1x1(private val viewModel: ConsumptionViewModel) :
    (Boolean, Boolean) -> Unit {
    override fun invoke(more: Boolean, lessThan999: Boolean) {
        // Both flags pass through unchanged and in order, with no filtering.
        viewModel.output.onNext(ConsumptionViewModel.Output.NoMoreResults(more, lessThan999))
    }
}
