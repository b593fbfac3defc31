/*
 * Holds four Int page ids; data class equality compares all four.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

data class EditInformationPages (
    val editAddressPageId: Int,
    val editAccommodationTypePageId: Int,
    val editHouseHoldSizePageId: Int,
    val editPrimaryMotivationPageId: Int
)
