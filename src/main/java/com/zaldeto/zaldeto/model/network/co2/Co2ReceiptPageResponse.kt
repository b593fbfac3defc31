/*
 * Text-only payload for a CO2 receipt page: title, body, button labels and banner.
 */
package com.zaldeto.zaldeto.model.network.co2

data class Co2ReceiptPageResponse(
    val title: String,
    val body: String,
    val backButton: String,
    val closeButton: String,
    val bannerTitle: String,
    val bannerBody: String
)
