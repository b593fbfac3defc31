/*
 * Holds whether to store a form submission locally, with optional expiry minutes.
 */
package com.zaldeto.zaldeto.model.network.form

data class StoreFormSubmissionLocal(
        val shouldStore: Boolean,
        val expiresAfterMinutes: Int?
)
