/*
 * Holds a primary-motivation page: header and body text, a flag that turns the animation on or
 * off, and motivation steps from the network onboarding response, with a required next button.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.network.onboarding.PrimaryMotivationPageResponse

data class InformationFlowPrimaryMotivationResponse(
    val header: String,
    val body: String,
    val showAnimation: Boolean,
    val steps: List<PrimaryMotivationPageResponse.PrimaryMotivation>,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
