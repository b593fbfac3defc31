/*
 * Holds one label and value pair as nullable strings.
 */
package com.zaldeto.zaldeto.model

data class ExplanationGraphDetails(
    val label: String?,
    val value: String?,
)
