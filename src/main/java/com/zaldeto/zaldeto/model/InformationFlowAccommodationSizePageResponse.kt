/*
 * Carries the accommodation size page's texts and state; currentValue, errorNotSelected, backBtn
 * and skipBtn are nullable and may be absent.
 */
package com.zaldeto.zaldeto.model

data class InformationFlowAccommodationSizePageResponse(
    val header: String,
    val body: String,
    val labelInput: String,
    val currentValue: String?,
    val errorNotSelected: String?,
    val showAnimation: Boolean,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
