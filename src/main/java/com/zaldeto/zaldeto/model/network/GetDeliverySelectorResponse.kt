/*
 * One delivery address entry, with its location fields, fuel type and the external delivery id
 * lists.
 */
package com.zaldeto.zaldeto.model.network

import com.zaldeto.zaldeto.model.types.EnergyType

data class GetDeliverySelectorResponse(
    val id: String,
    val uniqueId: String,
    val city: String,
    val electricityDeliveryExternalIds: List<String>,
    val fuelType: EnergyType,
    val gasDeliveryExternalIds: List<String>,
    val street: String,
    val zip: String,
    val selected: Boolean,
    val hasMultipleSameCommodity: Boolean,
)
