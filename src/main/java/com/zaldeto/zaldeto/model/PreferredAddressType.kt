/*
 * Immutable record of one address (id, street, numeric zip, city) with a selected flag.
 */
package com.zaldeto.zaldeto.model

data class PreferredAddressType(val uniqueId: String,
                                val street: String,
                                val zip: Int,
                                val city: String,
                                val selected: Boolean)
