/*
 * Holds the minimum and maximum integers for a numeric field.
 */
package com.zaldeto.zaldeto.model.network.form

data class NumericFieldProperties(
    val minValue: Int,
    val maxValue: Int
)
