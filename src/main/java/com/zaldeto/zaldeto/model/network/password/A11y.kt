/*
 * Holds two strings that PasswordPageResponse carries as its a11y field.
 */
package com.zaldeto.zaldeto.model.network.password

data class A11y(
    val voiceoverPassword: String,
    val voiceoverCode: String
)
