/*
 * A callback for an Amplify password-reset result that only records the send-new-code tracking
 * event and ignores the result's content.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track

internal object ForgotPasswordSetPasswordViewModelHandleSendNewCodeClosure1x2 : (AuthResetPasswordResult) -> Unit {
    override fun invoke(it: AuthResetPasswordResult) {
        track(TrackingEvent.LoginScreenForgotPasswordSetPasswordSendNew)
    }
}
