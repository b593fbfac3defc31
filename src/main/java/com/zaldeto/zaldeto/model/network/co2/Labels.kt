/*
 * Groups three String values that SaveCo2PageResponse carries as its labels field.
 */
package com.zaldeto.zaldeto.model.network.co2

data class Labels(
    val compareToggle: String,
    val yAxisLabel: String,
    val periodValuePostfixKr: String
)
