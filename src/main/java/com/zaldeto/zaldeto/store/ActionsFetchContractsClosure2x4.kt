/*
 * Error path for the contract fetch: the suspended caller resumes normally instead of receiving
 * the throwable, nothing is published on Store.state, and the error is logged afterwards.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchContractsClosure2x4(private val continuation: Continuation<State>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // On failure the current state is handed back unchanged
        continuation.resume(Store.currentState())
        LogManager.log(
            "Error on: restServiceCopi.getContractPage()",
            it
        )
    }
}
