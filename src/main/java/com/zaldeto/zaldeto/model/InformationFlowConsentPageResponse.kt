/*
 * Carries the consent page's texts and buttons; terms texts are nullable while the privacy texts
 * are required.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class InformationFlowConsentPageResponse(
    val header: String,
    val body: String,
    val privacyText: String,
    val privacyButtonText: String,
    val termsText: String?,
    val termsButtonText: String?,
    val acceptAll: String,
    val onlyRequired: String,
    val seeDetails: String,
    val doneButton: DoneButton,
    val backButton: String,
    val errorNotSelected: String
) {
    /**
     * Done button label with an optional routing target and target id; either may be null.
     */
    data class DoneButton(
        val label: String,
        val target: RoutingTarget?,
        val targetId: Int?
    )
}
