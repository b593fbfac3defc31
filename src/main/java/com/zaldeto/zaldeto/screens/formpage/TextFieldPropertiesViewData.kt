/*
 * Copies the length limits, regex string and keyboard type from the network text field properties
 * into view data, with no checks or conversion.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.model.network.form.KeyboardType
import com.zaldeto.zaldeto.model.network.form.TextFieldProperties

data class TextFieldPropertiesViewData(val minLength: Int, val maxLength: Int, val regex: String, val keyboardType: KeyboardType) {
    constructor(textFieldProperties: TextFieldProperties) :
            this(textFieldProperties.minLength, textFieldProperties.maxLength, textFieldProperties.regex, textFieldProperties.keyboardType)
}
