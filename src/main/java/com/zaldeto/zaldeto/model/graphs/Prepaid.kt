/*
 * Labels a PrepaidValue, whose previous and current entries are strings, not integers.
 */
package com.zaldeto.zaldeto.model.graphs

data class Prepaid(val label: String, val value: PrepaidValue)
