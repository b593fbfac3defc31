/*
 * A tooltip type with an optional title and optional body.
 */
package com.zaldeto.zaldeto.model

data class TallyAddressGroupDetailsTooltip(
    val type: TallyAddressGroupDetailsTooltipType,
    val title: String?,
    val body: String?
)
