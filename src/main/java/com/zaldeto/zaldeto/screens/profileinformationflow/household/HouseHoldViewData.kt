/*
 * Holds what the household-size screen displays, built from a server response, the current
 * household count and localized accessibility strings. The secondary constructor turns the
 * response's optional button objects into plain label, target and id fields.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.household

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.InformationFlowHouseHoldSizeResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget

/**
 * Every field is non-null, so views read these values without null checks; missing text arrives
 * here as an empty string.
 */
data class HouseHoldViewData(
    val header: String,
    val body: String,
    val nextText: String,
    val skipText: String,
    val backText: String,
    val nextTarget: RoutingTarget,
    val nextTargetId: Int,
    val skipTarget: RoutingTarget,
    val skipTargetId: Int,
    val showAnimation: Boolean,
    val houseHoldSize: Int,
    val isSkipButtonShown: Boolean,
    val titleSingularis: String,
    val titlePluralis: String,
    val houseHoldSizeDecrementContentDescription: String,
    val houseHoldSizeIncrementContentDescription: String,
    val isBackButtonShown: Boolean
) {
    /**
     * A missing skipBtn gives isSkipButtonShown false, skipText "", skipTarget UNKNOWN and
     * skipTargetId 0. The skip and back buttons are shown whenever their response parts are
     * non-null, even if the label inside is null. Only the two accessibility strings come from
     * textManager.
     */
    constructor(response: InformationFlowHouseHoldSizeResponse, houseHoldSize: Int, textManager: TextManager) : this(
        header = response.header,
        body = response.body ?: "",
        nextText = response.nextBtn.label ?: "",
        skipText = response.skipBtn?.label ?: "",
        backText = response.backBtn ?: "",
        nextTarget = response.nextBtn.target ?: RoutingTarget.UNKNOWN,
        nextTargetId = response.nextBtn.targetId ?: 0,
        skipTarget = response.skipBtn?.target ?: RoutingTarget.UNKNOWN,
        skipTargetId = response.skipBtn?.targetId ?: 0,
        showAnimation = response.showAnimation,
        houseHoldSize = houseHoldSize,
        isSkipButtonShown = response.skipBtn != null,
        titleSingularis = response.labelSingularis,
        titlePluralis = response.labelPluralis,
        houseHoldSizeDecrementContentDescription = textManager.getString(R.string.minus_accessibility),
        houseHoldSizeIncrementContentDescription = textManager.getString(R.string.plus_accessibility),
        isBackButtonShown = response.backBtn != null
    )
}
