/*
 * Logs any Throwable passed to it, under a fixed handleIntervalChanged error message, as an RxJava
 * error consumer.
 */
package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.managers.LogManager
import io.reactivex.rxjava3.functions.Consumer

internal object ConsumptionViewModelHandleIntervalChangedClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) = LogManager.log("Error on: handleIntervalChanged()", it)
}
