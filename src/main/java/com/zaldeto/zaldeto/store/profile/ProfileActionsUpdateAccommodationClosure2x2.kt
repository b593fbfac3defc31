/*
 * A shared error consumer for the accommodation type update; it only logs and resumes no
 * continuation.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.managers.LogManager

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs errors from updating the accommodation type
 */
internal object ProfileActionsUpdateAccommodationClosure2x2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LogManager.log("Error on: restServiceNemo.updateAccommodationType()", it)
    }
}
