/*
 * Banner payload whose header and body default to empty when omitted.
 */
package com.zaldeto.zaldeto.model

data class CompareConsumptionBannerResponse(
    val header: String = "",
    val body: String = "",
    val result: CompareConsumptionBannerResult,
    val tipsButton: TipsButton
)
