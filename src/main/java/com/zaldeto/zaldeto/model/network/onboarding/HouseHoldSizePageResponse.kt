/*
 * Holds the content of an onboarding page for household size: text, a count with singular and
 * plural titles, and three navigation buttons.
 */
package com.zaldeto.zaldeto.model.network.onboarding

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class HouseHoldSizePageResponse(
    val header: String,
    val body: String?,
    val householdSize: HouseholdSize,
    val buttons: Buttons
) {
    /**
     * Nothing here chooses between the two title forms; count must be read elsewhere to pick one.
     */
    data class HouseholdSize(
        val titleSingularis: String,
        val titlePluralis: String,
        val count: Int
    )

    data class Buttons(
        val next: Button,
        val skip: Button,
        val back: Button
    )

    data class Button(
        val label: String?,
        val target: RoutingTarget
    )
}
