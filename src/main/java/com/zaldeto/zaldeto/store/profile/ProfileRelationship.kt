/*
 * Profile-store form of a network Relationship: phone, email, customer id and originating system.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.model.network.personalinformation.Relationship

data class ProfileRelationship(
    var phone: String,
    var email: String,
    val customerId: String,
    val originatingSystem: String
) {
    /**
     * Maps a Relationship; a null phone becomes an empty string.
     */
    constructor(relationship: Relationship) : this(
        phone = relationship.phone.orEmpty(),
        email = relationship.email,
        customerId = relationship.customerId,
        originatingSystem = relationship.originatingSystem
    )
}
