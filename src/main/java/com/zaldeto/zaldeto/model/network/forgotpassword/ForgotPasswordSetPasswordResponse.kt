/*
 * Holds the text for a screen where a user enters a confirmation code and sets a new password,
 * grouping accessibility labels, error messages and button labels into nested data classes.
 */
package com.zaldeto.zaldeto.model.network.forgotpassword

/**
 * Only header and body are nullable; every other field must be present.
 */
data class ForgotPasswordSetPasswordResponse(
    val a11y: A11y,
    val header: String?,
    val body: String?,
    val placeholderCode: String,
    val createPasswordHeader: String,
    val createPasswordBody: String,
    val placeholderPassword: String,
    val placeholderConfirmPassword: String,
    val errors: ForgotPasswordSetPasswordErrors,
    val buttons: ForgotPasswordSetPasswordButtons,
) {

    /**
     * Spoken labels for the code, password and confirm-password inputs.
     */
    data class A11y(
        val voiceoverCode: String,
        val voiceoverPassword: String,
        val voiceoverConfirmPassword: String,
    )

    data class ForgotPasswordSetPasswordErrors(
        val getNewConfirmationCode: String,
        val wrongConfirmationCode: String,
        val expiredOrAlreadyUsedConfirmationCode: String,
        val passwordIsNotValid: String,
        val passwordsAreNotIdentical: String,
    )

    /**
     * Both buttons carry just a label string.
     */
    data class ForgotPasswordSetPasswordButtons(
        val back: ForgotPasswordButton,
        val login: ForgotPasswordButton,
    )

    data class ForgotPasswordButton(
        val label: String
    )
}
