/*
 * Carries a refresh token; platform defaults to "App" unless the caller passes another value.
 */
package com.zaldeto.zaldeto.model.network

data class RefreshTokenRequest(
    val refreshToken: String,
    val platform: String = "App"
)
