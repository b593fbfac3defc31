/*
 * Suspend callback that, when invoked with a coroutine scope, calls hideLoading on the
 * LoginViewModel's actions.
 */
package com.zaldeto.zaldeto.screens.login

import kotlinx.coroutines.CoroutineScope

class LoginViewModelLoginBiometricClosure2x1(private val model: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.actions.hideLoading()
    }
}
