/*
 * A suspend function object that ignores its scope and returns the State from
 * fetchAndClearData(ean, true).
 */
package com.zaldeto.zaldeto.store

import kotlinx.coroutines.CoroutineScope

internal class ActionsSelectFuelTypeAndFetchClosure2(
    private val actions: Actions,
    private val ean: String,
) : suspend (CoroutineScope) -> State {
    override suspend fun invoke(scope: CoroutineScope): State =
        actions.`fetchAndClearData`(ean, true)
}
