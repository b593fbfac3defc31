/*
 * Serves as a suspending coroutine body that ignores its scope and finishes the model's cache
 * update before anything reaches the output stream.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.model.Co2MainPageResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the cached energy activities for [data] and publishes the result
 * as [SaveCO2AppliancesViewModel.Output.DataFetched].
 */
internal class SaveCO2AppliancesViewModelClosure3x1(
    private val model: SaveCO2AppliancesViewModel,
    private val data: Co2MainPageResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val energyActivityViewData = model.updateCachedEnergyActivities(data)
        // The published view data pairs the raw response with the activities just derived from it.
        model.output.onNext(
            SaveCO2AppliancesViewModel.Output.DataFetched(
                SaveCO2ViewData(
                    data, energyActivityViewData
                )
            )
        )
    }
}
