/*
 * Builds the display state for the duration-editing slider from a CO2UsageType and the page copy
 * in Co2MainPageResponse. The secondary constructor turns minute values into zero-based slider
 * step indexes and pairs them with ready-made labels.
 */
package com.zaldeto.zaldeto.screens.saveco2edit

import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.convertToDurationString

data class EnergyActivityEditSliderViewData(
    val energyActivityName: String,
    val title: String,
    val saveButtonLabel: String,
    val cancelButtonLabel: String,
    val durationTopLabel: String,
    val durationBottomLabel: String,
    val maxDuration: Int,
    val startDuration: Int,
    val startDurationLabel: String
) {
    /**
     * Minutes become step indexes by integer division by intervalDurationInMinutes, minus one, so
     * step 0 means one interval. For example, a max of 120 with an interval of 15 gives 120/15-1 =
     * 7, which is eight positions. A null setDuration with a default of 30 gives a start of
     * 30/15-1 = 1. The interval must be nonzero or the division throws. The start label uses the
     * same minutes before division.
     */
    constructor(activity: CO2UsageType, co2MainPageResponse: Co2MainPageResponse): this(
        energyActivityName = activity.title,
        title = activity.editDurationTitle,
        saveButtonLabel = co2MainPageResponse.editDurationSaveButton.addArrow(),
        cancelButtonLabel = co2MainPageResponse.editDurationCancelButton,
        durationTopLabel = co2MainPageResponse.editDurationTime,
        durationBottomLabel = activity.editDurationWhenText,
        maxDuration = (activity.maxDurationInMinutes / activity.intervalDurationInMinutes) - 1,
        startDuration = ((activity.setDuration ?: activity.defaultDurationInMinutes) / activity.intervalDurationInMinutes) - 1,
        startDurationLabel = (activity.setDuration ?: activity.defaultDurationInMinutes).convertToDurationString()
    )
}
