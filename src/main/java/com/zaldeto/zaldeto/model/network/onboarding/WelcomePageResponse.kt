/*
 * Immutable welcome-page data: a header, optional body text, and next and skip buttons, each an
 * optional label plus a routing target.
 */
package com.zaldeto.zaldeto.model.network.onboarding

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class WelcomePageResponse(
    val header: String,
    val body: String?,
    val buttons: ButtonsType,
) {
    data class ButtonsType(
        val next: ButtonType,
        val skip: ButtonType
    )

    data class ButtonType(
        val label: String?,
        val target: RoutingTarget
    )
}
