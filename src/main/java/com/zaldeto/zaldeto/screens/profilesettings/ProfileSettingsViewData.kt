/*
 * Flattens an AppSettingsResponse into the fields the profile settings screen renders: the three
 * button actions from its buttons group, the header text and the setting rows.
 */
package com.zaldeto.zaldeto.screens.profilesettings

import com.zaldeto.zaldeto.model.network.appsettings.AppSettingRow
import com.zaldeto.zaldeto.model.network.appsettings.AppSettingsResponse
import com.zaldeto.zaldeto.model.types.ButtonAction

data class ProfileSettingsViewData(
    val backButton: ButtonAction,
    val touchIdButton: ButtonAction,
    val faceIdButton: ButtonAction,
    val header: String,
    val rows: List<AppSettingRow>
) {
    /**
     * Lets a mapping step build view data straight from the network response, as the view model's
     * fetch does with map.
     */
    constructor(response: AppSettingsResponse) : this(
        backButton = response.buttons.back,
        touchIdButton = response.buttons.touchId,
        faceIdButton = response.buttons.faceId,
        header = response.header,
        rows = response.rows
    )
}
