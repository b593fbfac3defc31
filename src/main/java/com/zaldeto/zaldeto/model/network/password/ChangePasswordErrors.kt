/*
 * Groups four error strings that PasswordPageResponse exposes as its errors field.
 */
package com.zaldeto.zaldeto.model.network.password

data class ChangePasswordErrors(
    val invalidVerificationCode: String,
    val invalidPassword: String,
    val couldNotSendTwoFactor: String,
    val generalUpdatePasswordError: String
)
