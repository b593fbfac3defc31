/*
 * Flattens the forgot-password page response into the strings the screen shows and the error texts
 * it may need. The secondary constructor takes each value from its place in the response, the
 * buttons, errors and a11y sections included. It changes only the send button label, which gets
 * addArrow applied.
 */
package com.zaldeto.zaldeto.screens.forgotpassword

import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordResponse
import com.zaldeto.zaldeto.util.addArrow

data class ForgotPasswordViewData(
    val header: String,
    val body: String,
    val emailPlaceholder: String,
    val emailContentDescription: String,
    val backButtonText: String,
    val sendButtonText: String,
    val errorNotValid: String,
    val errorNotFound: String,
    val errorToManyAttempts: String,
    val errorAccountIsClosed: String,
    val errorNoAccountOrExpired: String
) {
    constructor(response: ForgotPasswordResponse) : this(
        header = response.header,
        body = response.body,
        emailPlaceholder = response.placeholderEmail,
        emailContentDescription = response.a11y.voiceoverEmail,
        backButtonText = response.buttons.back.label,
        sendButtonText = response.buttons.sendPassword.label.addArrow(),
        errorNotValid = response.errors.errorEmailNotValid,
        errorNotFound = response.errors.errorEmailNotFound,
        errorToManyAttempts = response.errors.errorToManyAttempts,
        errorAccountIsClosed = response.errors.errorAccountIsClosed,
        errorNoAccountOrExpired = response.errors.errorNoAccountOrExpired
    )
}
