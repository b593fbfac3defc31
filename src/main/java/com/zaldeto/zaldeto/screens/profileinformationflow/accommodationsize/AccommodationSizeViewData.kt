/*
 * Turns an accommodation-size page response into the values AccommodationSizeView displays,
 * filling in defaults where optional fields are missing.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodationsize

import com.zaldeto.zaldeto.model.InformationFlowAccommodationSizePageResponse
import com.zaldeto.zaldeto.model.InformationFlowNextButton

class AccommodationSizeViewData(
    val header: String,
    val body: String,
    val labelInput: String,
    val currentValue: String,
    val currentValueContentDescription: String,
    val errorNotSelected: String,
    val showAnimation: Boolean,
    val backBtn: String,
    val isBackButtonShown: Boolean,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?
) {
    /**
     * A null or empty currentValue becomes "0", and the content description adds one suffix
     * character to that same value. For example, "85" gives "85" and "85" plus the suffix. A
     * missing backBtn gives "" and hides the toolbar, and a missing errorNotSelected gives "".
     */
    constructor(response: InformationFlowAccommodationSizePageResponse) : this(
        response.header,
        response.body,
        response.labelInput,
        response.currentValue?.takeIf { it.isNotEmpty() } ?: "0",
        (response.currentValue?.takeIf { it.isNotEmpty() } ?: "0") + "\u33a1",
        response.errorNotSelected ?: "",
        response.showAnimation,
        response.backBtn ?: "",
        response.backBtn != null,
        response.nextBtn,
        response.skipBtn
    )
}
