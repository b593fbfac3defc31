/*
 * Holds previous and current entries as strings rather than numbers.
 */
package com.zaldeto.zaldeto.model.graphs

data class PrepaidValue(val previous: String, val current: String)
