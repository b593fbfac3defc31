/*
 * One graph slice, with its display label, value text, percentage share and kind.
 */
package com.zaldeto.zaldeto.model

data class TallyAllocationGraphElement(
    val label: String,
    val value: String,
    val percentage: Double,
    val type: TallyAllocationGraphElementType
)
