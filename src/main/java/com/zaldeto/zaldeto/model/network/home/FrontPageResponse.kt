/*
 * Carries the front page payload: an animation type, greeting, description, an optional button,
 * three optional banners that default to null when omitted, and a required list of banner items.
 */
package com.zaldeto.zaldeto.model.network.home

import com.zaldeto.zaldeto.model.CampaignBanner
import com.zaldeto.zaldeto.model.PriceBanner
import com.zaldeto.zaldeto.model.types.ButtonAction

data class FrontPageResponse(
    val animation: HomeAnimationType,
    val greeting: String,
    val description: String,
    val button: ButtonAction?,
    val currentHourPrice: PriceBanner? = null,
    val energyDistribution: EnergyDistributionBanner? = null,
    val campaignBanner: CampaignBanner? = null,
    val bannerItems: List<BannerItem>,
)
