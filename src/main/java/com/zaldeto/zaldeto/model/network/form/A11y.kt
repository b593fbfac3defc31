/*
 * Holds the voiceOver text string for a form component.
 */
package com.zaldeto.zaldeto.model.network.form

data class A11y(
    val voiceOver: String
)
