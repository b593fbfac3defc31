/*
 * Turns a help page response into new help state, publishes it to the store and resumes the
 * waiting coroutine with that same state.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.network.help.HelpPageResponse

import io.reactivex.rxjava3.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchHelpClosure2x1(private val continuation: Continuation<State>) :
    Consumer<HelpPageResponse> {
    override fun accept(it: HelpPageResponse) {
        // Copies the current state, replacing only help; a null header becomes an empty string,
        // while html and content pass through as given.
        val state = Store.state.value!!.copy(help = State.Help(
            it.fuelTypes.map { fuelType ->
                State.Help.HelpPageFuelTypes(
                    fuelType.fuelType,
                    State.Help.HelpPageContents(
                        fuelType.content.header ?: "",
                        fuelType.content.html,
                        fuelType.content.content
                    )
                )
            }
        ))
        Store.state.onNext(state)
        // The coroutine is resumed after publishing, so awaiting code gets the state subscribers
        // already received.
        continuation.resume(state)
    }
}
