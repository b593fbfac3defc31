/*
 * Groups Int-keyed electricity prices with distribution entries; both are mutable and start empty.
 */
package com.zaldeto.zaldeto.model

data class PriceResponse(
    var electricityPriceByHours: Map<Int, ElectricityPrice> = mapOf(),
    var distributionPrice: List<Distribution> = listOf()
)
