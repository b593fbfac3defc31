/*
 * Email and password pair sent for a password login.
 */
package com.zaldeto.zaldeto.model.network.login

data class LoginRequestPassword(
    val email: String,
    val password: String,
)
