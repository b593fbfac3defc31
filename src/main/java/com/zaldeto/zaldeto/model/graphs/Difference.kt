/*
 * Pairs a display label with an integer value, both typed as non-null.
 */
package com.zaldeto.zaldeto.model.graphs

data class Difference(val label: String, val value: Int)
