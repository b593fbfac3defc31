/*
 * Plain data for a page: header and body text plus one button whose label may be null and which
 * carries a RoutingTarget.
 */
package com.zaldeto.zaldeto.model.network.passwordsent

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class PasswordSentPageResponse(
    val header: String,
    val body: String,
    val button: PasswordSentButton,
) {
    data class PasswordSentButton(
        val label: String?,
        val target: RoutingTarget
    )
}
