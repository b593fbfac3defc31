/*
 * Holds household size page text, singular and plural labels and buttons; body,
 * currentHouseholdSize, backBtn and skipBtn are nullable.
 */
package com.zaldeto.zaldeto.model

data class InformationFlowHouseHoldSizeResponse(
    val header: String,
    val body: String?,
    val showAnimation: Boolean,
    val labelSingularis: String,
    val labelPluralis: String,
    val currentHouseholdSize: Int?,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
