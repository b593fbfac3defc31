/*
 * Carries the texts, selectable accommodation types and buttons for the accommodation type page.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.network.onboarding.AccommodationTypePageResponse

/**
 * Reuses the option type nested in the network onboarding response, so both share one option type;
 * skipBtn and backBtn may be null.
 */
data class InformationFlowAccommodationTypePageResponse(
    val header: String,
    val body: String,
    val showAnimation: Boolean,
    val accommodationTypes: List<AccommodationTypePageResponse.AccommodationType>,
    val errorNotSelected: String?,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
