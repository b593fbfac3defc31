/*
 * Campaign banner text with a nullable button; its type selects BannerTypeItem colours and button
 * style.
 */
package com.zaldeto.zaldeto.model

data class CampaignBanner (
        val title: String,
        val description: String,
        val button: CampaignBannerButton?,
        val displays: Int,
        val type: BannerTypeItem
)
