/*
 * Holds the texts for the main consent screen; only the terms text and its button label may be
 * null.
 */
package com.zaldeto.zaldeto.model.network.consent

data class ConsentPageResponse(
    val header: String,
    val body: String,
    val privacyText: String,
    val privacyButtonText: String,
    val termsText: String?,
    val termsButtonText: String?,
    val acceptAll: String,
    val onlyRequired: String,
    val seeDetails: String,
    val doneButton: String,
    val backButton: String,
    val errorNotSelected: String
)
