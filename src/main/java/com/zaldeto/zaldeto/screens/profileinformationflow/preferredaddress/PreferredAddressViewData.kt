/*
 * Holds the display state for choosing a preferred address, combining a server response with the
 * profile's deliveries and the current selection. The secondary constructor flattens the
 * response's optional buttons into plain fields and derives the button flags, so a new instance is
 * built whenever the deliveries or the selection change.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.preferredaddress

import com.zaldeto.zaldeto.model.InformationFlowPreferredAddressResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.store.profile.Profile

data class PreferredAddressViewData(
    val header: String,
    val body: String,
    val nextText: String,
    val skipText: String,
    val nextTarget: RoutingTarget,
    val nextTargetId: Int,
    val skipTargetId: Int,
    val skipTarget: RoutingTarget,
    val backText: String,
    val nextEnabled: Boolean,
    val isSkipButtonShown: Boolean,
    val deliveries: Map<String, Profile.Delivery>,
    val selectedAddress: String?
) {
    /**
     * Missing buttons fall back to an empty label, RoutingTarget.UNKNOWN and id 0. Next is enabled
     * only when deliveries is non-empty and an address is selected: for example, two deliveries
     * with a null selection give false.
     */
    constructor(
        response: InformationFlowPreferredAddressResponse,
        deliveries: Map<String, Profile.Delivery>,
        selectedAddress: String?
    ) :
            this(
                header = response.header,
                body = response.body.orEmpty(),
                nextText = response.nextBtn?.label.orEmpty(),
                skipText = response.skipBtn?.label.orEmpty(),
                nextTarget = response.nextBtn?.target ?: RoutingTarget.UNKNOWN,
                nextTargetId = response.nextBtn?.targetId ?: 0,
                skipTargetId = response.skipBtn?.targetId ?: 0,
                skipTarget = response.skipBtn?.target ?: RoutingTarget.UNKNOWN,
                backText = response.backBtn.orEmpty(),
                nextEnabled = deliveries.isNotEmpty() && selectedAddress != null,
                isSkipButtonShown = response.skipBtn != null,
                deliveries = deliveries,
                selectedAddress = selectedAddress
            )

}
