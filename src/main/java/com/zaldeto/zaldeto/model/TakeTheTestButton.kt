/*
 * Describes a labelled button whose optional numeric id and routing target may both be absent.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class TakeTheTestButton(
    val label: String,
    val targetId: Int?,
    val target: RoutingTarget?,
)
