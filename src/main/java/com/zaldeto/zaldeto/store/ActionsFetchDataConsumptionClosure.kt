/*
 * Wraps a consumption fetch as a suspend function of a CoroutineScope, which it ignores, returning
 * the State that fetchConsumptionForType produces.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import kotlinx.coroutines.CoroutineScope

internal class ActionsFetchDataConsumptionClosure(
    private val actions: Actions,
    private val meteringPointId: String,
    private val intervalType: ConsumptionIntervalType,
    private val isViewReset: Boolean
) : suspend (CoroutineScope) -> State {

    override suspend fun invoke(scope: CoroutineScope): State {
        // The trailing two-argument callback does nothing, so only the returned State is used.
        return actions.consumption.fetchConsumptionForType(
            meteringPointId,
            intervalType,
            isViewReset
        ) { _, _ -> }
    }

}
