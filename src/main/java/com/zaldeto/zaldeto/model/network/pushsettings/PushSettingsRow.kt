/*
 * One toggle row that pairs display text with a push type identifier and its current on or off
 * state.
 */
package com.zaldeto.zaldeto.model.network.pushsettings

data class PushSettingsRow(
    val title: String,
    val text: String,
    val pushTypeIdentifier: String,
    val isActive: Boolean
)
