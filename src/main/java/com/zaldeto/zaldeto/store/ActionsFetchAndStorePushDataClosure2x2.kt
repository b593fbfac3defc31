/*
 * Handles an RxJava error by resuming the waiting continuation normally with Unit rather than with
 * an exception, so the caller carries on, then logs the throwable.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchAndStorePushDataClosure2x2(private val continuation: Continuation<Unit>) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        continuation.resume(Unit)
        LogManager.log(
            "Error on: restServiceCopi.fetchAndStorePushData()",
            it
        )
    }

}
