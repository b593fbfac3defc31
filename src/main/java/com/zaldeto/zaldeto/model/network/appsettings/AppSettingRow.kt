/*
 * One settings row: a title plus the button action it carries.
 */
package com.zaldeto.zaldeto.model.network.appsettings

import com.zaldeto.zaldeto.model.types.ButtonAction

data class AppSettingRow(
    val title: String,
    val button: ButtonAction,
)
