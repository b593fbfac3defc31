/*
 * Holds the customer's profile state as immutable data classes: identity fields, the chosen
 * accommodation, motivation and preferred delivery, maps of deliveries and motivation labels, and
 * page responses grouped in Pages. Every property is a val, so any change means building a new
 * instance, for example with copy(). Equality compares every field, nested pages and maps
 * included, so two profiles differing in one page are unequal.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.model.InformationFlowPreferredAddressResponse
import com.zaldeto.zaldeto.model.network.ReceiptPageResponse
import com.zaldeto.zaldeto.model.network.onboarding.AccommodationTypePageResponse
import com.zaldeto.zaldeto.model.network.onboarding.HouseHoldSizePageResponse
import com.zaldeto.zaldeto.model.network.onboarding.PrimaryMotivationPageResponse
import com.zaldeto.zaldeto.model.network.onboarding.WelcomePageResponse
import com.zaldeto.zaldeto.model.network.personalinformation.ChangePassword
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse
import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.model.types.Motivation

/**
 * Only houseHoldSize, deliveries and motivations have defaults; pages is nullable but has no
 * default, so every construction must pass it, even as null. houseHoldSize is a String defaulting
 * to "1", not a number.
 */
data class Profile(
    val customerName: String,
    val loggedInEmail: String,
    val relationships: List<ProfileRelationship>,
    val accommodation: Accommodation?,
    val preferredDelivery: String?,
    val motivation: Motivation?,
    val houseHoldSize: String = "1",
    val deliveries: Map<String, Delivery> = emptyMap(),
    val motivations: Map<Motivation, Motivations> = emptyMap(),
    val pages: Pages?,
) {

    /**
     * Profile.motivations is also keyed by a Motivation, so a lookup by that value returns the
     * entry carrying its label.
     */
    data class Motivations(val value: Motivation, val label: String)

    data class Accommodations(val value: Accommodation, val label: String)

    /**
     * Every field defaults to null or an empty map, so Pages() is valid before any page has been
     * loaded; informationPage entries are looked up by a String key.
     */
    data class Pages(
        val profilePage: ProfilePageResponse? = null,
        val informationPage: Map<String, InformationPage> = emptyMap(),
        val accommodation: AccommodationTypePageResponse? = null,
        val primaryMotivation: PrimaryMotivationPageResponse? = null,
        val houseHoldSize: HouseHoldSizePageResponse? = null,
        val preferredAddress: InformationFlowPreferredAddressResponse? = null,
        val welcome: WelcomePageResponse? = null,
        val receipt: ReceiptPageResponse? = null,
    )

    /**
     * The selected and hasMultipleSameCommodity flags are stored as given and are not derived here
     * from the electricity and gas lists.
     */
    data class Delivery(
        val id: String,
        val uniqueId: String,
        val street: String,
        val zip: String,
        val city: String,
        val fuelType: EnergyType,
        val electricity: List<String>,
        val gas: List<String>,
        val selected: Boolean,
        val hasMultipleSameCommodity: Boolean,
    )

    /**
     * moveForm is the only nullable field and none has a default, so every text and page id must
     * be supplied at construction.
     */
    data class InformationPage(
        val accommodationHeader: String,
        val motivationFallback: String,
        val back: ButtonAction,
        val customerAddress: CustomerAddress,
        val hasMultipleAddresses: Boolean,
        val header: String,
        val changePassword: ChangePassword,
        val phoneNumberPlaceholder: String,
        val mailPlaceholder: String,
        val accommodationTypeHeader: String,
        val houseHoldSizeHeader: String,
        val primaryMotivationHeader: String,
        val preferredAddressHeader: String,
        val preferredAddressCity: String,
        val preferredAddressStreet: String,
        val preferredAddressZip: String,
        val moveForm: FormAction?,
        val emailError: String,
        val phoneNumberError: String,
        val emailContentDescription: String,
        val phoneNumberContentDescription: String,
        val editAccommodationTypePageId: Int,
        val editAddressPageId: Int,
        val editPrimaryMotivationPageId: Int,
        val editHouseHoldSizePageId: Int,
        val houseHoldSize: String,
        val accommodationType: String,
        val motivation: String,
    ) {
        // Holds only city, street and zip, without the ids and commodity lists that Delivery
        // carries.
        data class CustomerAddress(
            val city: String,
            val street: String,
            val zip: String,
        )
    }
}
