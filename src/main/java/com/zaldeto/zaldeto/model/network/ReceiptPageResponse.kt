/*
 * Holds a receipt page: a header, an optional body, and next and back buttons that each carry an
 * optional label and a routing target.
 */
package com.zaldeto.zaldeto.model.network

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class ReceiptPageResponse(
    val header: String,
    val body: String?,
    val buttons: Buttons
) {
    data class Buttons(
        val next: Button,
        val back: Button
    )

    data class Button(
        val label: String?,
        val target: RoutingTarget
    )
}
