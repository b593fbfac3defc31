/*
 * Settings screen payload: header text, shared buttons and the rows to list.
 */
package com.zaldeto.zaldeto.model.network.appsettings

data class AppSettingsResponse(
    val buttons: Buttons,
    val header: String,
    val rows: List<AppSettingRow>,
)
