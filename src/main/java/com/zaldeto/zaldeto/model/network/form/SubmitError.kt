/*
 * Wraps a list of Error entries as one submission error value.
 */
package com.zaldeto.zaldeto.model.network.form

data class SubmitError(
    val errors: List<Error>
)
