/*
 * Projects the store State onto the few values the consumption screen reads, as a function object
 * that builds a fresh StateSelection on each call.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.store.State

internal object ConsumptionViewModelListenForConsumptionChangesConsumptionMapperClosure : (State) -> StateSelection {
    override fun invoke(state: State): StateSelection {
        // When state.consumption is null the safe-call chain stops before get, so the !! argument
        // is only evaluated on a non-null consumption; the flags then fall back to false and the
        // responses to null.
        return StateSelection(
            consumption = state.consumption?.byType?.get(state.consumption!!.selectedIntervalType),
            compareByPrice = state.consumption?.compareByPrice ?: false,
            compareByYear = state.consumption?.compareByYear ?: false,
            fuelType = state.selectedFuelType,
            selectedConsumptionPriceType = state.selectedConsumptionPriceType,
            gasTableResponse = state.consumption?.gasTableResponse,
            compareConsumptionBannerResponse = state.consumption?.compareConsumptionBannerResponse
        )
    }
}
