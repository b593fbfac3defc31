/*
 * Holds one settings row in the shape the list item needs, copied field by field from the network
 * row.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import com.zaldeto.zaldeto.model.network.pushsettings.PushSettingsRow

data class PushSettingsRowViewData(
    val title: String,
    val text: String,
    val isActive: Boolean,
    val pushTypeIdentifier: String
) {
    constructor(row: PushSettingsRow) : this(row.title, row.text, row.isActive, row.pushTypeIdentifier)
}
