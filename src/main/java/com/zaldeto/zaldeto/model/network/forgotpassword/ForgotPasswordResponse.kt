/*
 * Immutable value types for forgot-password screen text: header, body and email placeholder, with
 * nested groups for accessibility, error messages and button labels; every field is non-nullable.
 */
package com.zaldeto.zaldeto.model.network.forgotpassword

data class ForgotPasswordResponse(
    val a11y: A11y,
    val header: String,
    val body: String,
    val placeholderEmail: String,
    val errors: ForgotPasswordErrors,
    val buttons: ForgotPasswordButtons
) {
    data class A11y(
        val voiceoverEmail: String
    )

    data class ForgotPasswordErrors(
        val errorEmailNotValid: String,
        val errorEmailNotFound: String,
        val errorAccountIsClosed: String,
        val errorNoAccountOrExpired: String,
        val errorToManyAttempts: String
    )

    /**
     * Both buttons use the same single-label type.
     */
    data class ForgotPasswordButtons(
        val back: ForgotPasswordButton,
        val sendPassword: ForgotPasswordButton
    )

    data class ForgotPasswordButton(
        val label: String
    )
}
