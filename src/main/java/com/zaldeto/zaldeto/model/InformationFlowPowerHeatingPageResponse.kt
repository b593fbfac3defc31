/*
 * Holds power heating page text, its selectable options, an optional not-selected error message
 * and navigation buttons.
 */
package com.zaldeto.zaldeto.model

data class InformationFlowPowerHeatingPageResponse(
    val header: String,
    val body: String,
    val options: List<PowerHeatingOption>,
    val errorNotSelected: String?,
    val showAnimation: Boolean,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
