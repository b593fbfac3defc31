/*
 * On RxJava completion, starts a background profile fetch for the current metering point and then
 * resumes the waiting coroutine with the store's current state.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class ProfileActionsUpdatePrimaryMotivationClosure2x1(private val continuation: Continuation<State>, private val actions: ProfileActions) : Action {
    override fun run() {
        // The ID is read synchronously, so the fetch targets the metering point that is current at
        // completion.
        val meteringPointId: String = Selector.getMeteringPointId(Store.currentState())
        // The fetch is not awaited, so the state handed to the continuation may not yet include
        // the refreshed profile, and the caller resumes without waiting for it.
        GlobalScope.async {
            actions.fetchProfile(meteringPointId)
        }
        continuation.resume(Store.currentState())
    }
}
