/*
 * Pairs a string identifier with its text; neither may be null.
 */
package com.zaldeto.zaldeto.model

data class Reason (
    val reasonId: String,
    val reasonText: String
)
