/*
 * Holds a page's header, body, singular and plural labels, and a nullable currentCount.
 */
package com.zaldeto.zaldeto.model

data class NumberOfEvCarsPage(
    val header: String,
    val body: String,
    val labelSingularis: String,
    val labelPluralis: String,
    val currentCount: Int?
)
