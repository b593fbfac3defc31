/*
 * Applies a fetched contract to the store: it copies the current state with the new contract,
 * publishes that copy on Store.state, then resumes the caller with the same copy.
 */
package com.zaldeto.zaldeto.store

import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchContractsClosure2x3(private val continuation: Continuation<State>) :
    Consumer<State.Contract> {
    override fun accept(it: State.Contract) {
        val currentState =
            Store.currentState().copy(
                contract = it
            )
        Store.state.onNext(currentState)
        continuation.resume(currentState)
    }
}
