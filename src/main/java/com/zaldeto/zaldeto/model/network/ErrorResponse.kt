/*
 * Error payload in which message and code default to null, while the mutable statusCode defaults
 * to 0.
 */
package com.zaldeto.zaldeto.model.network

data class ErrorResponse(
    val message: String? = null,
    val code: Int? = null,
    var statusCode: Int? = 0
)
