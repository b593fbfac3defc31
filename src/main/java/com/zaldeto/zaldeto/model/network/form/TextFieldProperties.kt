/*
 * Carries length bounds, a regex pattern string and the keyboard type for a text field.
 */
package com.zaldeto.zaldeto.model.network.form

data class TextFieldProperties(
        val minLength: Int,
        val maxLength: Int,
        val regex: String,
        val keyboardType: KeyboardType
)
