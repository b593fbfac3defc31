/*
 * When an RxJava completion fires, resumes the waiting coroutine with the store's current state,
 * which is read at that moment rather than when this object is built.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProfileActionsUpdateEvCarClosure2x1(private val continuation: Continuation<State>) : Action {
    override fun run() {
        continuation.resume(Store.currentState())
    }
}
