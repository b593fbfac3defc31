/*
 * Pairs a person identifier with three non-null token strings from a one-time login.
 */
package com.zaldeto.zaldeto.model

data class OneTimeLoginResponse(
    val customPersonId: String,
    val accessToken: String,
    val idToken: String,
    val refreshToken: String
)
