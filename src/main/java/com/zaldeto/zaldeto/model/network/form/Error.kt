/*
 * Pairs a component id with a flag for a missing-field error.
 */
package com.zaldeto.zaldeto.model.network.form

data class Error(
    val componentId: Int,
    val missingFieldError: Boolean
)
