/*
 * Holds a person id with first and last name, all non-null strings.
 */
package com.zaldeto.zaldeto.model.network.profile

data class ProfileResponse(
    val personId: String,
    val firstName: String,
    val lastName: String
)
