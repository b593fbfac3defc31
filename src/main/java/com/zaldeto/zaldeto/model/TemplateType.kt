/*
 * Maps each template kind to its lowercase camel-case string value.
 */
package com.zaldeto.zaldeto.model

enum class TemplateType(val value: String) {
    CO2SAVE("co2Save"), CHEAPEST_PRICE("cheapestPrice")
}
