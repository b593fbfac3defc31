/*
 * Builds a new State from the personal information page once it arrives, publishes it to the store
 * and resumes the waiting coroutine with it. The delivery list in combined becomes a map of
 * Profile.Delivery keyed by unique id. The information response is copied field by field into a
 * Profile.InformationPage filed under ean. The profile page response and the first delivery's fuel
 * type fill in the rest. Selections already set in the current state are kept, and only missing
 * ones are filled from this data.
 */
package com.zaldeto.zaldeto.store.profile

import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.personalinformation.PersonalInformationPageResponse
import com.zaldeto.zaldeto.model.network.profilepage.ProfilePageResponse
import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.model.types.Motivation
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store

import io.reactivex.rxjava3.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Consume the fetch responses from the backend
 */
internal class ProfileActionsFetchProfileClosure2x2x1(private val combined: ProfileFetchCombined,
                                      private val ean: String,
                                      private val firstDelivery: GetDeliverySelectorResponse,
                                      private val profilePageResponse: ProfilePageResponse,
                                      private val continuation: Continuation<State>) : Consumer<PersonalInformationPageResponse> {
    /**
     * Build the profile from the personal information page, publish the new state and resume with it
     */
    override fun accept(information: PersonalInformationPageResponse) {
        // Read once, so the kept selections and the existing per-ean pages both come from this one
        // snapshot.
        val currentState = Store.currentState()
        // associateBy keeps list order for keys, but if two deliveries share a uniqueId the later
        // one's value replaces the earlier one under that key. A delivery with an empty uniqueId
        // is logged and still stored.
        var deliveries = combined.deliveries.associateBy({ it.uniqueId }, {
            if (it.uniqueId.isEmpty()) {
                LogManager.log(Throwable("Unique id is empty for delivery"))
            }
            Profile.Delivery(it.id, it.uniqueId, it.street, it.zip, it.city, it.fuelType, it.electricityDeliveryExternalIds, it.gasDeliveryExternalIds, it.selected, it.hasMultipleSameCommodity)
        })
        val motivations: Map<Motivation, Profile.Motivations> = mapOf()

        // The Profile gets this map as motivations; it starts empty and nothing adds to it here.
        val updatedMotivations: MutableMap<Motivation, Profile.Motivations> = motivations.toMutableMap()
        val accommodationTypeHeader = information.accommodationTypeHeader
        val back = information.buttons.back
        val customerAddress = Profile.InformationPage.CustomerAddress(information.customerAddress.city, information.customerAddress.street, information.customerAddress.zip)
        val hasMultipleAddresses = information.hasMultipleAddresses
        val header = information.header
        val changePassword = information.changePassword
        val primaryMotivation = information.primaryMotivation
        val mailPlaceholder = information.mailPlaceholder
        val phoneNumberPlaceholder = information.phoneNumberPlaceholder
        val preferredAddressHeader = information.preferredAddressHeader
        val accommodationTypeHeader1 = information.accommodationTypeHeader
        val householdSizeHeader = information.householdSizeHeader
        val primaryMotivationHeader = information.primaryMotivationHeader
        val moveAction = information.moveAction
        val errorValidationEmail = information.errorValidationEmail
        val errorValidationPhone = information.errorValidationPhone
        val a11y_voiceover_email = information.a11y.voiceoverEmail
        val a11y_voiceover_phone = information.a11y.voiceoverPhone

        val editAccommodationTypePageId = information.editInformationPages.editAccommodationTypePageId
        val editAddressPageId = information.editInformationPages.editAddressPageId
        val editPrimaryMotivationPageId = information.editInformationPages.editPrimaryMotivationPageId
        val editHouseHoldSizePageId = information.editInformationPages.editHouseHoldSizePageId
        val householdSize = information.householdSize
        val accommodationType = information.accommodationType
        val preferredAddressCity = information.preferredAddress.city
        val preferredAddressStreet = information.preferredAddress.street
        // The zip is stored in its toString form, whatever its type in the response.
        val preferredAddressZip = information.preferredAddress.zip.toString()
        val primaryMotivationName = information.primaryMotivation

        // Arguments are positional, so their order must match the InformationPage constructor.
        // accommodationTypeHeader and primaryMotivation each fill two slots.
        val informationPage = Profile.InformationPage(accommodationTypeHeader, primaryMotivation, back, customerAddress, hasMultipleAddresses, header, changePassword, phoneNumberPlaceholder, mailPlaceholder, accommodationTypeHeader1, householdSizeHeader, primaryMotivationHeader, preferredAddressHeader, preferredAddressCity, preferredAddressStreet, preferredAddressZip, moveAction, errorValidationEmail, errorValidationPhone, a11y_voiceover_email, a11y_voiceover_phone, editAccommodationTypePageId, editAddressPageId, editPrimaryMotivationPageId, editHouseHoldSizePageId, householdSize, accommodationType, primaryMotivationName)

        // Copies the existing ean-to-page map so pages for other eans are kept. If the state has
        // no profile, pages or informationPage yet, the map starts with only this ean.
        val profile: MutableMap<String, Profile.InformationPage> = currentState.profile?.pages?.informationPage?.toMutableMap() ?: mutableMapOf(ean to informationPage)
        // Runs in both cases, so a refetch replaces this ean's old page.
        profile[ean] = informationPage

        val fuelType = firstDelivery.fuelType
        // For example, BOTH becomes ELECTRICAL, and any other fuel type passes through unchanged.
        val selectedFuel = if (fuelType == EnergyType.BOTH) EnergyType.ELECTRICAL else fuelType
        // copy keeps every other State field. The selectedDelivery fallback is the first entry of
        // deliveries, and first() throws NoSuchElementException when the delivery list is empty.
        val new = currentState.copy(
          selectedDelivery = currentState.selectedDelivery ?: deliveries.entries.first().value,
          selectedFuelType = currentState.selectedFuelType ?: selectedFuel,
          profile = Profile(
            information.customerName,
            loggedInEmail = informationPage.changePassword.email,
            relationships = information.relationships.map { ProfileRelationship(it) },
            accommodation = Accommodation.findForName(information.accommodationType),
            preferredDelivery = information.preferredAddress.id,
            houseHoldSize = information.householdSize,
            motivation = Motivation.findForName(information.primaryMotivation),
            deliveries = deliveries,
            motivations =  updatedMotivations,
            pages = Profile.Pages(profilePageResponse, profile)
          )
        )
        // Observers of Store.state get the new state before the suspended caller is resumed with
        // the same object.
        Store.state.onNext(new)
        continuation.resume(new)
    }
}
