/*
 * Holds a text label together with an integer value.
 */
package com.zaldeto.zaldeto.model.graphs

data class Usage(val label: String, val value: Int)
