/*
 * Holds base, fee and total prices for a product category over a start-to-end date range.
 */
package com.zaldeto.zaldeto.model.network

import java.util.Date

data class PriceItems(
    val basePrice: Double,
    val transportAndFees: Double,
    val totalPrice: Double,
    val startDate: Date,
    val endDate: Date,
    val productCategory: String,
)
