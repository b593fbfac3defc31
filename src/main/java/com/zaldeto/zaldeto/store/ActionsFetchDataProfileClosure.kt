package com.zaldeto.zaldeto.store

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that fetches the profile for the given metering point id through actions.profile
 * and returns the resulting State.
 */
internal class ActionsFetchDataProfileClosure(
    private val actions: Actions,
    private val meteringPointId: String
) : suspend (CoroutineScope) -> State {

    override suspend fun invoke(scope: CoroutineScope): State {
        return actions.profile.fetchProfile(meteringPointId)
    }
}
