/*
 * Holds a plain text page with its Lottie animation; only the back label and skip button may be
 * null.
 */
package com.zaldeto.zaldeto.model

data class InformationFlowTextPageResponse(
    val header: String,
    val body: String,
    val animation: LottieAnimationType,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
)
