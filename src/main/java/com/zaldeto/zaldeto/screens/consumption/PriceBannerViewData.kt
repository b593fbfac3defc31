package com.zaldeto.zaldeto.screens.consumption

import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.PriceBanner

// The price banner as the price and consumption screens show it
data class PriceBannerViewData(
    val title: String,
    val description: String,
    val button: ButtonAction,
    val interval: String?
) {
    constructor(priceBanner: PriceBanner) : this(
        title = priceBanner.title ?: "",
        description = priceBanner.description ?: "",
        button = priceBanner.button ?: ButtonAction(),
        interval = priceBanner.interval
    )
}
