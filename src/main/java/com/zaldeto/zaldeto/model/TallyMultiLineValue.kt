/*
 * Holds a pair of strings: a previous value and a current one.
 */
package com.zaldeto.zaldeto.model

data class TallyMultiLineValue(
    val previous: String,
    val current: String,
)
