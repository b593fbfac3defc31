/*
 * Saves the whole State to preferences as Gson JSON together with a fixed version number, and
 * restores it only when the stored number matches.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Persistor : KoinComponent {
	private val gson: Gson by inject()
	private val prefsManager: PrefsManager by inject()

	fun save(state: State): Boolean {
		try {
			// Any failure while serialising or writing is logged, and save returns false instead
			// of throwing.
			prefsManager.state = gson.toJson(state)
			prefsManager.stateVersion = 1564
		} catch (e: Exception) {
			LogManager.log("Error on: save()", e)
			return false
		}

		return true
	}

	fun restore(): State {
		val state = prefsManager.state

		// A mismatched version, or JSON that fails to parse, yields a default State rather than an
		// error.
		if (prefsManager.stateVersion != 1564) {
			return State()
		}

		return try {
			gson.fromJson(state, State::class.java)!!
		} catch (e: Exception) {
			State()
		}
	}
}
