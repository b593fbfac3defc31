/*
 * This success callback for the CO2 page fetch wraps the response as the saveCo2 state, publishes
 * the new state and resumes the waiting coroutine with it.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.network.co2.SaveCo2PageResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchSaveCo2Closure2x2(private val continuation: Continuation<State>) : (SaveCo2PageResponse) -> Unit {

    override fun invoke(response: SaveCo2PageResponse) {
        val state = Store.state.value!!.copy(
            saveCo2 = State.SaveCo2(response)
        )
        Store.state.onNext(state)
        continuation.resume(state)
    }
}
