/*
 * Holds contact details for one customer id and originating system; phone may be null.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

data class Relationship (
		val phone: String?,
		val email: String,
		val customerId: String,
		val originatingSystem: String
)
