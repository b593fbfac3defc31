/*
 * Builds an immutable screen model for the accommodation-type step from an
 * InformationFlowAccommodationTypePageResponse. The secondary constructor does all the mapping and
 * the primary constructor only holds the results. Optional buttons are flattened into non-null
 * labels, targets and ids, and visibility flags record whether each button was present.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodation

import com.zaldeto.zaldeto.model.InformationFlowAccommodationTypePageResponse
import com.zaldeto.zaldeto.model.network.onboarding.AccommodationTypePageResponse
import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.store.profile.Profile
import com.zaldeto.zaldeto.util.addArrow

data class AccommodationViewData(
    val header: String,
    val body: String,
    val nextText: String,
    val skipText: String,
    val backText: String,
    val nextTarget: RoutingTarget?,
    val nextTargetId: Int,
    val skipTarget: RoutingTarget,
    val skipTargetId: Int,
    val backTarget: RoutingTarget,
    val isSkipButtonShown: Boolean,
    val isBackButtonShown: Boolean,
    val showAnimation: Boolean,
    val accommodations: Map<Accommodation, Profile.Accommodations>,
    val selectedAccommodation: AccommodationTypePageResponse.AccommodationType?
) {

    /**
     * A missing skip button gives empty text, an UNKNOWN target and id 0, and a missing targetId
     * also becomes 0; the view relies on isSkipButtonShown rather than those values. The back
     * target is always BACK whatever the response says. In accommodations, associate keeps the
     * last entry when two types share a value: with types (A,"x") and (A,"y"), A maps to label
     * "y". An empty type list gives an empty map and a null selection.
     */
    constructor(response: InformationFlowAccommodationTypePageResponse) : this(
        header = response.header,
        body = response.body.orEmpty(),
        nextText = response.nextBtn.label.addArrow(),
        skipText = response.skipBtn?.label.orEmpty(),
        backText = response.backBtn.orEmpty(),
        nextTarget = response.nextBtn.target ?: RoutingTarget.UNKNOWN,
        nextTargetId = response.nextBtn.targetId?.toInt() ?: 0,
        skipTarget = response.skipBtn?.target ?: RoutingTarget.UNKNOWN,
        skipTargetId = response.skipBtn?.targetId?.toInt() ?: 0,
        backTarget = RoutingTarget.BACK,
        isSkipButtonShown = response.skipBtn != null,
        isBackButtonShown = response.backBtn != null,
        showAnimation = response.showAnimation,
        accommodations = response.accommodationTypes
            .associate { it.value to Profile.Accommodations(it.value, it.label) },
        // Falls back to the first type when none is marked as selected
        selectedAccommodation = response.accommodationTypes
            .find { it.selected }
            ?: response.accommodationTypes.firstOrNull()
    )
}
