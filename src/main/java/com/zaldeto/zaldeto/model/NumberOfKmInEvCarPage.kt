/*
 * Holds a page's header, body, input label and a nullable currentCount.
 */
package com.zaldeto.zaldeto.model

data class NumberOfKmInEvCarPage(
    val header: String,
    val body: String,
    val labelInput: String,
    val currentCount: Int?
)
