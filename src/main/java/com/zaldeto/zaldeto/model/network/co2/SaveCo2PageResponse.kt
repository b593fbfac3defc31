/*
 * Bundles two numbers, the labels, the energy-type strings, a WhatIsClimateFriendlyPage, and the
 * Distribution and BannerItem lists; BannerItem comes from the home package.
 */
package com.zaldeto.zaldeto.model.network.co2

import com.zaldeto.zaldeto.model.network.home.BannerItem

data class SaveCo2PageResponse(
    val maximumCost: Double,
    val scrollToIndex: Int,
    val whatIsClimateFriendlyPage: WhatIsClimateFriendlyPage,
    val labels: Labels,
    val energyTypes: EnergyTypes,
    val distribution: List<Distribution>,
    val bannerItems: List<BannerItem>
)
