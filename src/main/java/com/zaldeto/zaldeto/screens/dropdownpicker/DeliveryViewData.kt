/*
 * Turns a Profile.Delivery into the fields a dropdown row shows. The secondary constructor copies
 * the city, zip, street, fuel type name and external id lists, builds an address line, and picks a
 * single metering point id.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import com.zaldeto.zaldeto.store.profile.Profile

data class DeliveryViewData(
    val delivery: Profile.Delivery,
    val city: String = "",
    val electricityDeliveryExternalIds: List<String> = listOf(),
    val fuelType: String = "",
    val gasDeliveryExternalIds: List<String> = listOf(),
    val street: String = "",
    val zip: String = "",
    val address: String = "",
    val selected: Boolean = false,
    val isMeteringPointIdShown: Boolean,
    val meteringPointId: String,
) {
    constructor(data: Profile.Delivery, selected: Boolean) : this(
        delivery = data,
        city = data.city,
        electricityDeliveryExternalIds = data.electricity,
        fuelType = data.fuelType.name,
        gasDeliveryExternalIds = data.gas,
        street = data.street,
        zip = data.zip,
        address = "${data.zip} ${data.city}",
        selected = selected,
        isMeteringPointIdShown = data.hasMultipleSameCommodity,
        // Use the first gas metering point if there is one, otherwise the first electricity one
        meteringPointId = if (data.gas.isNotEmpty()) {
            data.gas.firstOrNull() ?: ""
        } else {
            // When both the gas and electricity lists are empty, the id is an empty string.
            data.electricity.firstOrNull() ?: ""
        }
    )
}
