package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store

import io.reactivex.rxjava3.functions.Action

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * After the accommodation size (house hold size) update, resume with the current state
 */
internal class ProfileActionsUpdateAccommodationSizeClosure2x1(private val continuation: Continuation<State>) : Action {
    override fun run() {
        // Unlike the accommodation update, no refetch happens here. The caller gets the state as
        // it stands.
        Selector.getMeteringPointId(Store.currentState())
        continuation.resume(Store.currentState())
    }
}
