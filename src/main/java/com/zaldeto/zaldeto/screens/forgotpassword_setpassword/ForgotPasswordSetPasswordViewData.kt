/*
 * Holds the display texts for the screen where a user enters a confirmation code and sets a new
 * password. The secondary constructor builds it from the network response by copying nested
 * button, error and accessibility groups into flat fields. Only header and body may be null.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordSetPasswordResponse
import com.zaldeto.zaldeto.util.addArrow

/**
 * Field names follow screen use rather than the response: the voiceover texts become content
 * descriptions, and placeholderCode becomes codePlaceholder.
 */
data class ForgotPasswordSetPasswordViewData(
    val header: String?,
    val body: String?,
    val codePlaceholder: String,
    val createPasswordHeader: String,
    val createPasswordBody: String,
    val placeholderPassword: String,
    val placeholderConfirmPassword: String,
    val backButtonText: String,
    val loginButtonText: String,
    val getNewConfirmationCode: String,
    val wrongConfirmationCode: String,
    val expiredOrAlreadyUsedConfirmationCode: String,
    val passwordIsNotValid: String,
    val passwordsAreNotIdentical: String,
    val passwordContentDescription: String,
    val confirmCodeContentDescription: String,
    val passwordConfirmContentDescription: String
) {
    /**
     * Maps each response field to one property. The login label is the only value changed, because
     * it passes through addArrow; the back label and every error text are copied as they are.
     */
    constructor(response: ForgotPasswordSetPasswordResponse) : this(
        header = response.header,
        body = response.body,
        codePlaceholder = response.placeholderCode,
        createPasswordHeader = response.createPasswordHeader,
        createPasswordBody = response.createPasswordBody,
        placeholderPassword = response.placeholderPassword,
        placeholderConfirmPassword = response.placeholderConfirmPassword,
        backButtonText = response.buttons.back.label,
        loginButtonText = addArrow(response.buttons.login.label),
        getNewConfirmationCode = response.errors.getNewConfirmationCode,
        wrongConfirmationCode = response.errors.wrongConfirmationCode,
        expiredOrAlreadyUsedConfirmationCode = response.errors.expiredOrAlreadyUsedConfirmationCode,
        passwordIsNotValid = response.errors.passwordIsNotValid,
        passwordsAreNotIdentical = response.errors.passwordsAreNotIdentical,
        passwordContentDescription = response.a11y.voiceoverPassword,
        confirmCodeContentDescription = response.a11y.voiceoverCode,
        passwordConfirmContentDescription = response.a11y.voiceoverConfirmPassword
    )
}
