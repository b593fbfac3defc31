/*
 * Suspend callback that, when invoked with a coroutine scope, calls showLoading with
 * LoadingType.FAST on the LoginViewModel's actions.
 */
package com.zaldeto.zaldeto.screens.login

import com.zaldeto.zaldeto.model.types.LoadingType

import kotlinx.coroutines.CoroutineScope

class LoginViewModelLoginBiometricClosure1x1(private val model: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.actions.showLoading(LoadingType.FAST)
    }
}
