/*
 * Turns the power heating page response into the values the view reads. It replaces a missing back
 * label with an empty string and picks which option starts as selected.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.powerheatingmethod

import com.zaldeto.zaldeto.model.InformationFlowNextButton
import com.zaldeto.zaldeto.model.InformationFlowPowerHeatingPageResponse
import com.zaldeto.zaldeto.model.PowerHeatingOption

class PowerHeatingMethodViewData(
    val header: String,
    val body: String,
    val options: List<PowerHeatingOption>,
    val showAnimation: Boolean,
    val backBtn: String,
    val nextBtn: InformationFlowNextButton,
    val skipBtn: InformationFlowNextButton?,
    val selectedPowerHeatingOption: PowerHeatingOption?,
    val isBackButtonShown: Boolean,
) {
    constructor(powerHeatingMethod: InformationFlowPowerHeatingPageResponse) : this(
            powerHeatingMethod.header,
            powerHeatingMethod.body,
            powerHeatingMethod.options,
            powerHeatingMethod.showAnimation,
            powerHeatingMethod.backBtn ?: "",
            powerHeatingMethod.nextBtn,
            powerHeatingMethod.skipBtn,
            powerHeatingMethod.options.firstOrNull { it.selected } ?: powerHeatingMethod.options.firstOrNull(),
            powerHeatingMethod.backBtn != null
    )
}
