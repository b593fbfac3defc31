/*
 * Holds city, street and zip as non-null text; zip keeps leading zeros.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

data class CustomerAddress (
    val city: String,
    val street: String,
    val zip: String
)
