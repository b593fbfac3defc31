/*
 * On completion, publishes a copy of a captured state whose profile carries the relationships held
 * in a shared reference, then resumes the waiting coroutine with the store's current state.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The state is captured at construction, so store changes made after that are not carried into the
 * published copy.
 */
internal class ProfileActionsUpdateProfileClosure2x2(
    private val existingState: State,
    private val relationships: AtomicReference<List<ProfileRelationship>?>,
    private val continuation: Continuation<State>
) : Action {
    override fun run() {
        // A null profile stays null in the copy, and a null reference value becomes an empty
        // relationship list.
        Store.state.onNext(
            existingState.copy(profile = existingState.profile?.copy(relationships = relationships.get().orEmpty()))
        )
        continuation.resume(Store.currentState())
    }
}
