/*
 * Logs any throwable it receives through LogManager with one fixed message, and keeps no state, so
 * this single object can be passed wherever an RxJava error consumer is needed.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object ProfileActionsUpdateEvCarClosure2x2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogManager.log(
            "Error on: restServiceNemo.updateAccommodationType()",
            throwable
        )
    }
}
