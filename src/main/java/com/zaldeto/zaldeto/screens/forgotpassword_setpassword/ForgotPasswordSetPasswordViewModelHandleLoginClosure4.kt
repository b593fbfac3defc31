/*
 * A function object that passes each throwable it receives to LogManager with a login-error label.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.managers.LogManager

internal object ForgotPasswordSetPasswordViewModelHandleLoginClosure4 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogManager.log("Error logging in", it)
    }
}
