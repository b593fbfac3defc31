/*
 * Holds two button actions, back and logoff, as one immutable value.
 */
package com.zaldeto.zaldeto.model.network.profilepage

import com.zaldeto.zaldeto.model.types.ButtonAction

data class Buttons(
    val back: ButtonAction,
    val logoff: ButtonAction
)
