/*
 * Resumes the waiting coroutine with the unchanged current state instead of an exception, then
 * logs the failure from the home update.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.managers.LogManager

import io.reactivex.rxjava3.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsUpdateHomeClosure2x4(
	private val continuation: Continuation<State>
) : Consumer<Throwable> {

	override fun accept(error: Throwable) {
		continuation.resume(Store.currentState())
		LogManager.log("Error on: updateHome()", error)
	}
}
