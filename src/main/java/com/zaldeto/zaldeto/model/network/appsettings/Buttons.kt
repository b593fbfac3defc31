/*
 * Groups the back, Face ID and Touch ID button actions for settings.
 */
package com.zaldeto.zaldeto.model.network.appsettings

import com.zaldeto.zaldeto.model.types.ButtonAction

data class Buttons(
    val back: ButtonAction,
    val faceId: ButtonAction,
    val touchId: ButtonAction,
)
