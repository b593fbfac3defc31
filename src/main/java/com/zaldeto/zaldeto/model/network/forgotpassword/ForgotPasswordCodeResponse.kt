/*
 * Describes the forgot-password code screen's text, accessibility label, invalid-code error and
 * button labels, grouped into nested types; only header is nullable.
 */
package com.zaldeto.zaldeto.model.network.forgotpassword

data class ForgotPasswordCodeResponse(
    val a11y: A11y,
    val header: String?,
    val body: String,
    val placeholderCode: String,
    val errors: ForgotPasswordCodeErrors,
    val buttons: ForgotPasswordCodeButtons
){
    data class A11y(
        val voiceoverCode: String
    )
    data class ForgotPasswordCodeErrors(
        val errorCodeNotValid: String
    )

    data class ForgotPasswordCodeButtons(
        val back: ForgotPasswordButton,
        val login: ForgotPasswordButton
    )

    /**
     * Used by both the back and login buttons, and carries only a label.
     */
    data class ForgotPasswordButton(
        val label: String
    )
}
