/*
 * Groups four non-null strings and one Button; copy() changes fields without mutation.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

import com.zaldeto.zaldeto.model.network.Button

data class ChangePassword (
    val title: String,
    val email: String,
    val password: String,
    val explanation: String,
    val button: Button
)
