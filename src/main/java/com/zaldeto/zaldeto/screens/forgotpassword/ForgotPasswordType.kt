/*
 * Once a password is set, Signup is tracked as a new account and OneTime as a new password.
 */
package com.zaldeto.zaldeto.screens.forgotpassword

enum class ForgotPasswordType {
    OneTime,
    Signup
}
