/*
 * Holds a text label paired with a whole-number value.
 */
package com.zaldeto.zaldeto.model.graphs

data class Current(val label: String, val value: Int)
