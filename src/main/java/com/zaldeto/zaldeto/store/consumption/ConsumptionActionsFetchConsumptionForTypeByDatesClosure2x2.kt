/*
 * Error path of the consumption fetch: the awaiting coroutine gets back the unchanged store state,
 * so a failed request leaves State as it was and is only recorded through LogManager.
 */
package com.zaldeto.zaldeto.store.consumption

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with the current state and logs the error
 */
class ConsumptionActionsFetchConsumptionForTypeByDatesClosure2x2 constructor(
    private val continuation: Continuation<State>
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val currentState = Store.currentState()
        continuation.resume(currentState)

        LogManager.log("Error on: restServiceCopi.getConsumption() fetchConsumptionForType", throwable)
    }
}
