/*
 * Copies the minimum and maximum values from the network numeric field properties into view data.
 */
package com.zaldeto.zaldeto.screens.formpage

import com.zaldeto.zaldeto.model.network.form.NumericFieldProperties

data class NumericFieldPropertiesViewData(val minValue: Int, val maxValue: Int) {
    constructor(numericFieldProperties: NumericFieldProperties) : this(numericFieldProperties.minValue, numericFieldProperties.maxValue)
}
