/*
 * Holds the display state for a profile information screen, copied from a Profile.InformationPage
 * plus a customer name and relationship list. The secondary constructor is the path from page data
 * to this state: it copies most fields directly and derives a few, such as the combined
 * zip-and-city lines and whether the move form is shown. The companion object adds a length-based
 * phone check that returns a Validation result.
 */
package com.zaldeto.zaldeto.screens.information

import com.zaldeto.zaldeto.model.Validation
import com.zaldeto.zaldeto.model.network.personalinformation.ChangePassword
import com.zaldeto.zaldeto.model.network.personalinformation.FormAction
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.store.profile.Profile
import com.zaldeto.zaldeto.store.profile.ProfileRelationship

/**
 * Every property has a default of an empty string, null, false, zero or an empty list, so
 * InformationViewData() builds a blank state and copy() can change single fields.
 */
data class InformationViewData(
  val accommodationHeader: String = "",
  val accommodationType: String = "",
  val backButton: ButtonAction? = null,
  val customerAddressCity: String = "",
  val customerAddressStreet: String = "",
  val customerAddressZip: String = "",
  val customerAddressZipCity: String = "",
  val customerName: String = "",
  val relationships: List<ProfileRelationship> = emptyList(),
  val hasMultipleAddresses: Boolean = false,
  val header: String = "",
  val householdSize: String = "",
  val changePassword: ChangePassword? = null,
  val preferredAddressCity: String = "",
  val preferredAddressStreet: String = "",
  val preferredAddressZip: String = "",
  val preferredAddressZipCity: String = "",
  val primaryMotivation: String = "",
  val mailPlaceholder: String = "",
  val phoneNumberPlaceholder: String = "",
  val accommodationTypeHeader: String = "",
  val houseHoldSizeHeader: String = "",
  val primaryMotivationHeader: String = "",
  val preferredAddressHeader: String = "",
  val moveForm: FormAction? = null,
  val moveFormShown: Boolean = false,
  val emailError: String = "",
  val phoneNumberError: String = "",
  val emailContentDescription: String = "",
  val phoneNumberContentDescription: String = "",
  val accommodationTargetId: Int = 0,
  val houseHoldSizeTargetId: Int = 0,
  val primaryMotivationTargetId: Int = 0
) {

  /**
   * Each zip-city line is the zip, one space, then the city, so zip "1000" and city "Oslo" give
   * "1000 Oslo". moveFormShown is true exactly when page.moveForm is non-null, and the three
   * target ids come from the page's edit page ids.
   */
  constructor(page: Profile.InformationPage, customerName: String, relationships: List<ProfileRelationship>) : this(
    accommodationHeader = page.accommodationHeader,
    accommodationType = page.accommodationType,
    backButton = page.back,
    customerAddressCity = page.customerAddress.city,
    customerAddressStreet = page.customerAddress.street,
    customerAddressZip = page.customerAddress.zip,
    customerAddressZipCity = "${page.customerAddress.zip} ${page.customerAddress.city}",
    customerName = customerName,
    relationships = relationships,
    hasMultipleAddresses = page.hasMultipleAddresses,
    header = page.header,
    householdSize = page.houseHoldSize,
    changePassword = page.changePassword,
    preferredAddressCity = page.preferredAddressCity,
    preferredAddressStreet = page.preferredAddressStreet,
    preferredAddressZip = page.preferredAddressZip,
    preferredAddressZipCity = "${page.preferredAddressZip} ${page.preferredAddressCity}",
    primaryMotivation = page.motivation,
    mailPlaceholder = page.mailPlaceholder,
    phoneNumberPlaceholder = page.phoneNumberPlaceholder,
    accommodationTypeHeader = page.accommodationTypeHeader,
    houseHoldSizeHeader = page.houseHoldSizeHeader,
    primaryMotivationHeader = page.primaryMotivationHeader,
    preferredAddressHeader = page.preferredAddressHeader,
    moveForm = page.moveForm,
    moveFormShown = page.moveForm != null,
    emailError = page.emailError,
    phoneNumberError = page.phoneNumberError,
    emailContentDescription = page.emailContentDescription,
    phoneNumberContentDescription = page.phoneNumberContentDescription,
    accommodationTargetId = page.editAccommodationTypePageId,
    houseHoldSizeTargetId = page.editHouseHoldSizePageId,
    primaryMotivationTargetId = page.editPrimaryMotivationPageId
  )

  /**
   * validatePhone sits in the companion object, so it can be called without an instance.
   */
  companion object {
    // Only exactly 8 characters count as a valid phone number
    fun validatePhone(phone: String) = when {
      // Branch order matters because only the character count decides the result, not the content:
      // lengths 0 to 5, such as "12345", give INCOMPLETE.
      phone.length < 6 -> Validation.INCOMPLETE
      // A length of 6 or 7, such as "1234567", gives INVALID.
      phone.length in 6..7 -> Validation.INVALID
      // Nine or more characters give INVALID, so only a length of 8 reaches VALID.
      phone.length > 8 -> Validation.INVALID
      else -> Validation.VALID
    }
  }
}
