/*
 * Carries optional personal-information fields for an update. Every field defaults to null except
 * haveEvCar, which defaults to false.
 */
package com.zaldeto.zaldeto.model

data class UpdatePersonalInformation(
    val accommodationType: String? = null,
    val personCount: Int? = null,
    val primaryMotivation: String? = null,
    val preferredAddressId: String? = null,
    val preferredAddressUniqueId: String? = null,
    val powerHeatingOption: String? = null,
    val haveEvCar: Boolean? = false,
    val evCarKmLastMonth: Int? = null,
    val evCarCount: Int? = null,
)
