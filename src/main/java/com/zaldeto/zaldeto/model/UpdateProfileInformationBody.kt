/*
 * Carries profile fields for an update request; every property is nullable and defaults to null,
 * so any subset can be set by name.
 */
package com.zaldeto.zaldeto.model

data class UpdateProfileInformationBody(
    val accommodationType: String? = null,
    val personCount: Int? = null,
    val accommodationSize: Int? = null,
    val primaryMotivation: String? = null,
    val preferredAddressId:String? = null,
    val preferredAddressUniqueId: String? = null,
    val evCarCount: Int? = null,
    val evCarKmLastMonth: Int? = null,
    val haveEvCar: Boolean? = null,
    val powerHeatingOption: String? = null,
)
