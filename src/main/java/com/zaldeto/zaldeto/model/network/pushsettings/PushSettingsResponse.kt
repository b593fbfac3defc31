/*
 * Payload for a push-settings screen: header, optional body, back-button label and a list of
 * toggle rows.
 */
package com.zaldeto.zaldeto.model.network.pushsettings

data class PushSettingsResponse(
    val header: String,
    val body: String?,
    val btnBackText: String,
    val rows: List<PushSettingsRow>
)
