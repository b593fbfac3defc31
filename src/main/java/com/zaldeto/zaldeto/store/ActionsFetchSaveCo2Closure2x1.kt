/*
 * This error callback for the CO2 page fetch resumes the waiting coroutine with the current state
 * unchanged, then logs the error.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.managers.LogManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchSaveCo2Closure2x1(private val continuation: Continuation<State>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        continuation.resume(Store.state.value!!)
        LogManager.log("Error on getCo2MainPage", error)
    }
}
