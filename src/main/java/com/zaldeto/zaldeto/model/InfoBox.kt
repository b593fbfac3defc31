/*
 * An info box with a required title and body, plus an optional button and destination.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class InfoBox(
    val title: String,
    val btnText: String?,
    val url: String?,
    val contentPageId: Int?,
    val body: String,
    val target: RoutingTarget?
)
