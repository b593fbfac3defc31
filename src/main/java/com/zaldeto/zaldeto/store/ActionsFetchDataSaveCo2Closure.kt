package com.zaldeto.zaldeto.store

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that ignores its scope and returns the State from actions.fetchSaveCo2 for the
 * given metering point id.
 */
internal class ActionsFetchDataSaveCo2Closure(
    private val actions: Actions,
    private val meteringPointId: String
) : suspend (CoroutineScope) -> State {

    override suspend fun invoke(scope: CoroutineScope): State {
        return actions.fetchSaveCo2(meteringPointId)
    }
}
