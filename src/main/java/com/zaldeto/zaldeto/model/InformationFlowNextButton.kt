/*
 * Pairs a button label with an optional routing target and id.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class InformationFlowNextButton(
    val label: String,
    val target: RoutingTarget?,
    val targetId: Int?
)
