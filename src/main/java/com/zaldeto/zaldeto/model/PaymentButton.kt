/*
 * Pairs a button's display label with the routing target it leads to.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.RoutingTarget

data class PaymentButton(
    val label: String,
    val target: RoutingTarget
)
