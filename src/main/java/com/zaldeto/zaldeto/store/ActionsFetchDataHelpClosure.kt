package com.zaldeto.zaldeto.store

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that ignores its scope and returns the State produced by actions.fetchHelp.
 */
internal class ActionsFetchDataHelpClosure(
    private val actions: Actions
) : suspend (CoroutineScope) -> State {

    override suspend fun invoke(scope: CoroutineScope): State {
        return actions.fetchHelp()
    }
}
