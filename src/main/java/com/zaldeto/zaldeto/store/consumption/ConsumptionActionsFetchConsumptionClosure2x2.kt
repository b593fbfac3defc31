/*
 * Handles a failed consumption page fetch: it resumes the waiting coroutine normally with the
 * unchanged current state, without publishing it, then logs the error.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConsumptionActionsFetchConsumptionClosure2x2(
    private val continuation: Continuation<State>
): Consumer<Throwable> {

    override fun accept(it: Throwable) {

        val oldState = Store.currentState()
        // The caller cannot tell this failure from an unchanged success, since no exception is
        // resumed.
        continuation.resume(oldState)

        LogManager.log("Error on: restServiceCopi.getConsumption() fetchConsumption", throwable = it)
    }
}
