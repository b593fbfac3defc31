/*
 * Pairs a result type with headers and nullable texts for your-consumption and compare sides.
 */
package com.zaldeto.zaldeto.model

data class CompareBannerAnimation(
    val animation: CompareConsumptionBannerResultType,
    val animationHeaderYourConsumption: String,
    val animationHeaderCompare: String,
    val animationTextYourConsumption: String?,
    val animationTextCompare: String?
)
