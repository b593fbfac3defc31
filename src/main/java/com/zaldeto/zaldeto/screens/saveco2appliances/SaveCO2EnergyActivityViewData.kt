/*
 * Turns a CO2UsageType activity and its localized usage texts into the display fields of one
 * appliance row. Opacity, button label, button icon and the drag showcase all follow the
 * activity's effective enabled state, which falls back to its default when unset.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.model.EnergyActivityType
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.convertToDurationString
import com.zaldeto.zaldeto.util.roundTo
import com.zaldeto.zaldeto.util.toTwoDecimals

data class SaveCO2EnergyActivityViewData(
    val id: String,
    val type: EnergyActivityType,
    val viewOpacity: Float,
    val title: String,
    val dotColor: Int,
    val dotLabel: String,
    val duration: String,
    val actionButtonText: String,
    val actionButtonIcon: Int,
    val editButtonText: String,
    val hideButtonText: String,
    val enabled: Boolean,
    val shouldShowcaseDragEffect: Boolean
) {
    /**
     * The index is the row's position in the list, and only the first row can get the drag
     * showcase.
     */
    constructor(
        index: Int,
        activity: CO2UsageType,
        usageText: UsageTextViewData
    ) : this(
        id = activity.id,
        type = activity.type,
        viewOpacity = if (activity.enabled ?: activity.isEnabledByDefault) 1.0f else 0.5f,
        title = activity.title,
        dotColor = when (activity.kWh.toTwoDecimals()) {
            in 0.0..0.999 -> R.color.rajah
            in 1.0..1.999 -> R.color.medium_red
            else -> R.color.mandy
        },
        dotLabel = "${activity.kWh.roundTo(2).replace('.', ',')} kWh",
        duration = activity.setDuration?.let { convertToDurationString(it) }
            ?: convertToDurationString(activity.defaultDurationInMinutes),
        actionButtonText =
            if (activity.enabled ?: activity.isEnabledByDefault) usageText.bestTimeSlotsButton.addArrow()
            else usageText.addActivityButton.addArrow(),
        actionButtonIcon = if (activity.enabled ?: activity.isEnabledByDefault) R.drawable.ic_arrow_right_cod_grey
        else R.drawable.ic_add_circle,
        editButtonText = usageText.editTimeButton,
        hideButtonText = usageText.hideActivityButton,
        enabled = activity.enabled ?: activity.isEnabledByDefault,
        shouldShowcaseDragEffect = index == 0 && (activity.enabled ?: activity.isEnabledByDefault)
    )
}
