/*
 * Combines the page's text strings with nested A11y, Buttons and ChangePasswordErrors groups;
 * every property is non-null.
 */
package com.zaldeto.zaldeto.model.network.password

data class PasswordPageResponse(
    val a11y: A11y,
    val header: String,
    val body: String,
    val successBody: String,
    val passwordPlaceholder: String,
    val verificationCode: String,
    val buttons: Buttons,
    val errors: ChangePasswordErrors
)
