package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store

import io.reactivex.rxjava3.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Zip failed for fetchProfile(). Resume with the current state and log
 */
internal class ProfileActionsFetchProfileClosure2x2x2(private val continuation: Continuation<State>) : Consumer<Throwable> {
    /**
     * Accept the errors
     */
    override fun accept(error: Throwable) {
        // The awaiting caller always gets the unchanged state instead of an exception. The failure
        // only reaches the log.
        continuation.resume(Store.currentState())
        LogManager.log("Error on: ProfileActions .zip(profileInformationPage, accommodationTypePage)", error)
    }
}
