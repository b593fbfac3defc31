/*
 * Holds two non-null strings, voiceoverEmail and voiceoverPhone, as immutable values.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

data class A11y (
    val voiceoverEmail: String,
    val voiceoverPhone: String
)
