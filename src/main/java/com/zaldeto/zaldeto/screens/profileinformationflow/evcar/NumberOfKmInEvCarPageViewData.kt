/*
 * Combines a NumberOfKmInEvCarPage and its InformationFlowNextButton into one immutable view
 * model. The count is given as a number, as text for the input and as an accessibility
 * description.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import com.zaldeto.zaldeto.model.InformationFlowNextButton
import com.zaldeto.zaldeto.model.NumberOfKmInEvCarPage
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class NumberOfKmInEvCarPageViewData(
    val header: String,
    val body: String,
    val labelInput: String,
    val currentCountText: String,
    val currentCount: Int,
    val nextButtonLabel: String,
    val nextButtonTarget: RoutingTarget?,
    val nextButtonTargetId: Int?,
    val editTextContentDescription: String,
) {
    /**
     * A null currentCount is read as 0 in all three derived fields, so they stay consistent. For
     * example, null gives "0", 0 and "0km", and 1200 gives "1200", 1200 and "1200km". The button's
     * target and targetId pass through unchanged and may be null.
     */
    constructor(
        numberOfKmInEvCarPage: NumberOfKmInEvCarPage,
        nextButton: InformationFlowNextButton,
    ) : this(
        numberOfKmInEvCarPage.header,
        numberOfKmInEvCarPage.body,
        numberOfKmInEvCarPage.labelInput,
        (numberOfKmInEvCarPage.currentCount ?: 0).toString(),
        numberOfKmInEvCarPage.currentCount ?: 0,
        nextButton.label,
        nextButton.target,
        nextButton.targetId,
        "${numberOfKmInEvCarPage.currentCount ?: 0}km"
    )
}
