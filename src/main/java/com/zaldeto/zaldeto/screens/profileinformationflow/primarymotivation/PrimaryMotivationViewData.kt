/*
 * Builds the primary-motivation screen state from an InformationFlowPrimaryMotivationResponse,
 * turning nullable response fields into non-null defaults. The steps become a lookup keyed by
 * motivation, and the first selected step supplies the preselected value and label.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation

import com.zaldeto.zaldeto.model.InformationFlowPrimaryMotivationResponse
import com.zaldeto.zaldeto.model.types.Motivation
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.store.profile.Profile

data class PrimaryMotivationViewData(
    val header: String,
    val body: String,
    val motivations: Map<Motivation, Profile.Motivations>,
    val motivation: Motivation?,
    val motivationLabel: String,
    val nextText: String,
    val backText: String,
    val showAnimation: Boolean = false,
    val nextTarget: RoutingTarget,
    val nextTargetId: Int,
    val skipText: String,
    val skipTarget: RoutingTarget,
    val skipTargetId: Int,
    val isSkipButtonShown: Boolean,
    val isBackButtonShown: Boolean
) {
    /**
     * Missing text falls back to an empty string, missing targets to RoutingTarget.UNKNOWN and
     * missing ids to 0. The skip and back buttons count as shown only when their response fields
     * are non-null.
     */
    constructor(response: InformationFlowPrimaryMotivationResponse) : this(
        header = response.header,
        body = response.body ?: "",
        motivations = response.steps.associate {
            // If two steps share a value, associate keeps only the later step.
            it.value to Profile.Motivations(it.value, it.label ?: "")
        },
        motivation = response.steps.find { it.selected }?.value,
        motivationLabel = response.steps.find { it.selected }?.label ?: "",
        showAnimation = response.showAnimation,
        nextText = response.nextBtn.label + " →", //U+2192
        backText = response.backBtn ?: "",
        nextTarget = response.nextBtn.target ?: RoutingTarget.UNKNOWN,
        nextTargetId = response.nextBtn.targetId ?: 0,
        skipText = response.skipBtn?.label ?: "",
        skipTarget = response.skipBtn?.target ?: RoutingTarget.UNKNOWN,
        skipTargetId = response.skipBtn?.targetId ?: 0,
        isSkipButtonShown = response.skipBtn != null,
        isBackButtonShown = response.backBtn != null
    )
}
