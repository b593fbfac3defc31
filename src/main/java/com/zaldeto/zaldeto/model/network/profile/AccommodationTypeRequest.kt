/*
 * Holds a single accommodation type string, with no check on its value.
 */
package com.zaldeto.zaldeto.model.network.profile

data class AccommodationTypeRequest(
    val accommodationType: String
)
