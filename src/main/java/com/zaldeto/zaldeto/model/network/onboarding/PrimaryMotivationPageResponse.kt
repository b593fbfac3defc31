/*
 * Immutable data for a primary-motivation onboarding page: a header, optional body text,
 * selectable motivation options and next and back buttons.
 */
package com.zaldeto.zaldeto.model.network.onboarding

import com.zaldeto.zaldeto.model.types.Motivation
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class PrimaryMotivationPageResponse(
    val header: String,
    val body: String?,
    val primaryMotivations: List<PrimaryMotivation>,
    val buttons: Buttons
) {
    /**
     * Each option carries its own selected flag, so which choices start selected comes from this
     * data rather than being worked out here.
     */
    data class PrimaryMotivation(
        val label: String?,
        val value: Motivation,
        val selected: Boolean
    )

    data class Buttons(
        val next: Button,
        val back: Button
    )

    data class Button(
        val label: String?,
        val target: RoutingTarget
    )
}
