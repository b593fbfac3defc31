/*
 * Holds an address nested one level under preferredAddress; each part may be null.
 */
package com.zaldeto.zaldeto.model.network.profile

data class PrimaryAddressRequest(
    val preferredAddress: PreferredAddress
) {

    /**
     * Builds the nested wrapper from loose parts, passed through unchanged.
     */
    constructor(street: String?, zip: String?, city: String?) : this(PreferredAddress(street, zip, city))

    data class PreferredAddress(
        val street: String?,
        val zip: String?,
        val city: String?
    )
}
