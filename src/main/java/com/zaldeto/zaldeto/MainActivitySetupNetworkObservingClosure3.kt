/*
 * Error handler that passes each throwable to LogManager with no extra message.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.LogManager

internal object MainActivitySetupNetworkObservingClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogManager.log(it)
    }
}
