/*
 * Groups help content by EnergyType; each entry pairs a fuel type with its header, raw HTML and
 * parsed content items.
 */
package com.zaldeto.zaldeto.model.network.help

import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.contentpage.ContentTypeParser

data class HelpPageResponse(
    val fuelTypes: List<HelpPageFuelTypes>
) {

    data class HelpPageFuelTypes(
        val fuelType: EnergyType,
        val content: HelpPageContents
    )

    data class HelpPageContents(
        val header: String?,
        val html: String,
        val content: List<ContentTypeParser.PageContent>
    )
}
