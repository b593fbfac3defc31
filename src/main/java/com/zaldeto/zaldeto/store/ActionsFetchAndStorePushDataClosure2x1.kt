/*
 * Adapts an RxJava completion callback to a coroutine: running it resumes the waiting continuation
 * with Unit.
 */
package com.zaldeto.zaldeto.store

import io.reactivex.rxjava3.functions.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchAndStorePushDataClosure2x1(private val continuation : Continuation<Unit>) :
    Action {
    override fun run() {
        continuation.resume(Unit)
    }

}
