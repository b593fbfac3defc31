/*
 * Holds the content of an onboarding page for choosing an accommodation type: text, selectable
 * options with a selected flag, and navigation buttons that each point to a RoutingTarget.
 */
package com.zaldeto.zaldeto.model.network.onboarding

import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.model.types.RoutingTarget

data class AccommodationTypePageResponse(
    val header: String,
    val body: String?,
    val errorNotSelected: String,
    val accommodationTypes: List<AccommodationType>,
    val buttons: Buttons
) {
    data class AccommodationType(
        val value: Accommodation,
        val label: String,
        val selected: Boolean
    )

    data class Buttons(
        val next: Button,
        val skip: Button,
        val back: Button
    )

    /**
     * label is nullable, so a button may carry no text while still having a target.
     */
    data class Button(
        val label: String?,
        val target: RoutingTarget
    )
}
