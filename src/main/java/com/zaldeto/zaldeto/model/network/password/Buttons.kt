/*
 * Pairs the back and save ButtonAction values nested in PasswordPageResponse.
 */
package com.zaldeto.zaldeto.model.network.password

import com.zaldeto.zaldeto.model.types.ButtonAction

data class Buttons(
    val back: ButtonAction,
    val save: ButtonAction
)
