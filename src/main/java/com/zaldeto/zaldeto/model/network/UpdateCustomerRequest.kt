/*
 * Carries customer changes; email, phone and password each default to null when not given.
 */
package com.zaldeto.zaldeto.model.network

data class UpdateCustomerRequest(
        val email: String? = null,
        val phone: String? = null,
        val password: String? = null
) {

}
