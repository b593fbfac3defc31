/*
 * Wraps a list of distribution prices, which defaults to empty when none are given.
 */
package com.zaldeto.zaldeto.model

data class Distribution(
    val prices: List<DistributionPrices> = emptyList()
)
