/*
 * A Kotlin function object that hands each throwable it receives to LogManager with an
 * input-length label.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.managers.LogManager

internal object ForgotPasswordSetPasswordViewModelHandleFieldInputClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogManager.log("Error finding input length", it)
    }
}
