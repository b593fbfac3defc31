/*
 * Bundles a header, prepaid, usage and difference lines, previous and current details, and integer
 * axis points for one graph.
 */
package com.zaldeto.zaldeto.model

data class TallyExplanationGraph(
    val header: String,
    val prepaid: TallyMultiLine,
    val usage: TallyLine,
    val difference: TallyLine,
    val previous: ExplanationGraphDetails,
    val current: ExplanationGraphDetails,
    val axis: List<Int>
)
