/*
 * Per-platform flags for app review on the price page, both defaulting to false.
 */
package com.zaldeto.zaldeto.model

data class AppReviewEnabledResponse(
	val appReviewEnabledPricePageIos: Boolean = false,
	val appReviewEnabledPricePageAndroid: Boolean = false
)
