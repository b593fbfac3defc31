/*
 * Carries the back and logout actions that ProfilePageResponse stores as its buttons.
 */
package com.zaldeto.zaldeto.model.network.profilepage

import com.zaldeto.zaldeto.model.types.ButtonAction

data class ProfileButtons(
    val back: ButtonAction,
    val logout: ButtonAction
)
