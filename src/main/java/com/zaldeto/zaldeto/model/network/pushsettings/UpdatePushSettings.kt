/*
 * One push-setting change: the address id, the new boolean value and the push type it applies to.
 */
package com.zaldeto.zaldeto.model.network.pushsettings

data class UpdatePushSettings(
    val uniqueAddressId: String,
    val value: Boolean,
    val type: String
)
