/*
 * A suspend lambda given a coroutine scope, which hides loading through the view model's actions
 * when it runs.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import kotlinx.coroutines.CoroutineScope

internal class ForgotPasswordSetPasswordViewModelHandleLoginClosure5x1(private val model: ForgotPasswordSetPasswordViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.actions.hideLoading()
    }

}
