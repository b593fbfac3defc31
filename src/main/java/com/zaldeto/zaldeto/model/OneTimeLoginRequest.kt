/*
 * Bundles the non-null strings that together make up one one-time login request.
 */
package com.zaldeto.zaldeto.model

data class OneTimeLoginRequest(
    val username: String,
    val answer: String,
    val session: String,
    val platform: String
)
