/*
 * Holds the four strings the green-energy widget shows, with a constructor that builds them from a
 * front-page response.
 */
package com.zaldeto.zaldeto.widgets

import com.zaldeto.zaldeto.model.network.home.FrontPageResponse

data class GreenEnergyWidgetViewData(
    val timeSlot: String,
    val header: String,
    val value: String,
    val unit: String
) {
    /**
     * Note the crossed mapping: timeSlot comes from header and header from title. Each field falls
     * back on its own when energyDistribution is null.
     */
    constructor(frontPageResponse: FrontPageResponse) :
            this(
                frontPageResponse.energyDistribution?.header ?: "",
                frontPageResponse.energyDistribution?.title ?: "Klimavenlig strøm",
                frontPageResponse.energyDistribution?.value ?: "-",
                frontPageResponse.energyDistribution?.valueType ?: ""
            )
}
