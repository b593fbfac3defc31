/*
 * Pairs a customer value with an EAN for a login request.
 */
package com.zaldeto.zaldeto.model.network.login

data class LoginRequestEan(
    val customer: String,
    val ean: String,
)
