/*
 * Groups three EV car sub-page values with button labels, next and skip buttons and an animation
 * flag.
 */
package com.zaldeto.zaldeto.model

data class InformationFlowEvCarPageResponse(
    val haveEvCarPage: HaveEvCarPage,
    val numberOfEvCarsPage: NumberOfEvCarsPage,
    val numberOfKmInEvCarPage: NumberOfKmInEvCarPage,
    val backBtn: String?,
    val showAnimation: Boolean,
    val nextBtnLabel: String,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
