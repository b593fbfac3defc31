/*
 * Adapts an RxJava error callback to a suspended coroutine: on failure the coroutine completes
 * normally with the current store state and the throwable is logged afterwards.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProfileActionsUpdatePowerHeatingMethodClosure2x2(private val continuation: Continuation<State>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // No exception reaches the suspended caller; it gets whatever Store.currentState()
        // returns, and resuming the same continuation twice throws IllegalStateException.
        continuation.resume(Store.currentState())
        LogManager.log(
            "Error on: restServiceNemo.updateHouseHoldSize()",
            throwable
        )
    }
}
