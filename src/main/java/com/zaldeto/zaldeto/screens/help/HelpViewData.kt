/*
 * Builds help screen data from the stored help state. It takes the first fuel-type entry matching
 * the selected EnergyType and hands that entry's content list to the parser.
 */
package com.zaldeto.zaldeto.screens.help

import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.screens.contentpage.ContentTypeParser
import com.zaldeto.zaldeto.store.State
import com.xwray.groupie.viewbinding.BindableItem

data class HelpViewData(
    val header: String,
    val title: String,
    val content: List<BindableItem<*>>
) {
    /**
     * Each field repeats the lookup; with no matching entry, header and title become empty strings
     * and the parser receives an empty list. header is read from content.html and title from
     * content.header.
     */
    constructor(
        state: State.Help,
        selectedFuelType: EnergyType,
        parser: ContentTypeParser
    ) : this(
        header = state.fuelTypes.firstOrNull { it.fuelType == selectedFuelType }?.content?.html ?: "",
        title = state.fuelTypes.firstOrNull { it.fuelType == selectedFuelType }?.content?.header ?: "",
        content = parser.parseContents(
            state.fuelTypes.firstOrNull { it.fuelType == selectedFuelType }?.content?.content ?: emptyList()
        )
    )
}
