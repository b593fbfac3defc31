/*
 * Holds one address as an id, city, street and numeric zip.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

data class PreferredAddress (
		val id: String,
		val city: String,
		val street: String,
		val zip: Int
)
