/*
 * Flattens an InformationFlowTextPageResponse into the fields the text page renders, and swaps
 * every missing optional value for a default ("", 0 or RoutingTarget.UNKNOWN). The visibility
 * flags come from whether the back button, the skip button and a usable animation are present.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.text

import com.zaldeto.zaldeto.model.InformationFlowTextPageResponse
import com.zaldeto.zaldeto.model.LottieAnimationType
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class TextViewData(
    val header: String,
    val body: String,
    val nextTarget: RoutingTarget,
    val skipTarget: RoutingTarget,
    val skipText: String,
    val skipTargetId: Int,
    val nextText: String,
    val backText: String,
    val animation: Int,
    val isAnimationShown: Boolean,
    val isBackButtonShown: Boolean,
    val nextTargetId: Int,
    val isSkipButtonShown: Boolean
) {
    constructor(response: InformationFlowTextPageResponse) : this(
        header = response.header.replace("\\n", "\n"),
        body = response.body ?: "",
        nextTarget = response.let { it.nextBtn.target } ?: RoutingTarget.UNKNOWN,
        skipTarget = response.let { it.skipBtn?.target } ?: RoutingTarget.UNKNOWN,
        skipText = response.let { it.skipBtn?.label } ?: "",
        skipTargetId = response.skipBtn?.targetId ?: 0,
        nextText = response.nextBtn.label,
        backText = response.backBtn ?: "",
        animation = response.animation.resourceName,
        isAnimationShown = response.animation != LottieAnimationType.NONE && response.animation != LottieAnimationType.NONE && response.animation.resourceName != 0,
        isBackButtonShown = response.let { it.backBtn } != null,
        nextTargetId = response.nextBtn.targetId ?: 0,
        isSkipButtonShown = response.skipBtn != null
    )
}
