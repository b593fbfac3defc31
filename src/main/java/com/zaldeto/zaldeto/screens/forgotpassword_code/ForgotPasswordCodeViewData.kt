/*
 * Flattens a forgot-password code response into the plain strings the code screen shows, pulling
 * labels out of the nested buttons, errors and a11y sections.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_code

import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordCodeResponse
import com.zaldeto.zaldeto.util.addArrow

data class ForgotPasswordCodeViewData(
    val header: String,
    val body: String,
    val codePlaceholder: String,
    val backButtonText: String,
    val loginButtonText: String,
    val errorNotValid: String,
    val confirmationCodeContentDescription: String
) {
    /**
     * A null header becomes an empty string, and the login label passes through addArrow before it
     * reaches the next button.
     */
    constructor(response: ForgotPasswordCodeResponse) : this(
        header = response.header ?: "",
        body = response.body,
        codePlaceholder = response.placeholderCode,
        backButtonText = response.buttons.back.label,
        loginButtonText = response.buttons.login.label.addArrow(),
        errorNotValid = response.errors.errorCodeNotValid,
        confirmationCodeContentDescription = response.a11y.voiceoverCode
    )
}
