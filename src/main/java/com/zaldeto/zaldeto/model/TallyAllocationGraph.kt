/*
 * A titled graph made up of an ordered list of allocation elements.
 */
package com.zaldeto.zaldeto.model

data class TallyAllocationGraph(
    val header: String,
    val elements: List<TallyAllocationGraphElement>
)
