/*
 * Wraps a fetch function as a no-argument callback; the Deferred it returns is dropped, not
 * awaited.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.store.State

import kotlinx.coroutines.Deferred

/**
 * Fetch the profile again
 */
internal class ProfileActionsShowRetryErrorMessageClosure(private val fetchProfile: () -> Deferred<State>) : () -> Unit {
    override fun invoke() {
        fetchProfile.invoke()
    }
}
