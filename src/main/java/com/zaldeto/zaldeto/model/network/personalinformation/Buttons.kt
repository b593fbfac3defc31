/*
 * Wraps one ButtonAction under back; data class equality compares only it.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

import com.zaldeto.zaldeto.model.types.ButtonAction

data class Buttons (
    val back: ButtonAction
)
