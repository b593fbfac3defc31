package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.managers.LogManager

import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Logs errors from updating the accommodation type and ends the update with the current state
 */
internal class ProfileActionsUpdateAccommodationClosure2x2(private val continuation: Continuation<State>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        continuation.resume(Store.currentState())
        LogManager.log("Error on: restServiceNemo.updateAccommodationType()", it)
    }
}
