/*
 * Groups an id, originating system, email and phone, all required non-null strings.
 */
package com.zaldeto.zaldeto.model.network.profile

data class UpdateProfileRequest(
    val id: String,
    val originatingSystem: String,
    val email: String,
    val phone: String
)
