/*
 * Wraps one primary motivation string, accepted as given, even if empty.
 */
package com.zaldeto.zaldeto.model.network.profile

data class PrimaryMotivationRequest(
    val primaryMotivation: String
)
