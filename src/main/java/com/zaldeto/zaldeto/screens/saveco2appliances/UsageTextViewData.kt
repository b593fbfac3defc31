/*
 * Holds the four action-button labels for an energy activity, copied field by field from a
 * Co2MainPageResponse.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.model.Co2MainPageResponse

data class UsageTextViewData(
    val bestTimeSlotsButton: String,
    val addActivityButton: String,
    val editTimeButton: String,
    val hideActivityButton: String
) {
    /**
     * All activities built from the same response receive identical labels.
     */
    constructor(co2MainPageResponse: Co2MainPageResponse) : this(
        bestTimeSlotsButton = co2MainPageResponse.bestTimeSlotsButton,
        addActivityButton = co2MainPageResponse.addActivityButton,
        editTimeButton = co2MainPageResponse.editTimeButton,
        hideActivityButton = co2MainPageResponse.hideActivityButton
    )
}
