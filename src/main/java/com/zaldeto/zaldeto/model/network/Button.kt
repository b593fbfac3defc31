/*
 * Holds a single label that may be null; LoginMethodPageButtons uses this type for both of its
 * fields.
 */
package com.zaldeto.zaldeto.model.network

data class Button(
    val label: String?,
)
