/*
 * Groups the banner result's title, body, test button, result type and animation data.
 */
package com.zaldeto.zaldeto.model

data class CompareConsumptionBannerResult(
    val title: String,
    val body: String,
    val takeTheTestButton: TakeTheTestButton,
    val resultType: CompareConsumptionBannerResultType,
    val animation: CompareBannerAnimation
)
