/*
 * Details for one energy, where only graphs may be null and the lists may be empty.
 */
package com.zaldeto.zaldeto.model

data class TallyDetails(
    val header: String,
    val graphs: TallyGraphs?,
    val description: List<String>,
    val addresses: List<TallyAddress>,
    val total: TallyLine,
    val actions: TallyDetailsAction
)
