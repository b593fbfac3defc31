/*
 * Error handler that forwards each throwable to LogManager with a fixed message.
 */
package com.zaldeto.zaldeto

import com.zaldeto.zaldeto.managers.LogManager

internal object MainActivityOnCreateClosure5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogManager.log("Error opening Andel Browser", it)
    }
}
