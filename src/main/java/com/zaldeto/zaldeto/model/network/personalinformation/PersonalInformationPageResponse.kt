/*
 * Holds the content of one personal-information page as an immutable value: screen labels and
 * placeholders, the customer's name, address, relationships and household details, and the email
 * and phone validation error texts.
 */
package com.zaldeto.zaldeto.model.network.personalinformation

/**
 * Only moveAction is nullable, so every other field must be supplied when the page is built.
 */
data class PersonalInformationPageResponse (
		val a11y: A11y,
		val header: String,
		val customerName: String,
		val customerAddress: CustomerAddress,
		val relationships: List<Relationship>,
		val mailPlaceholder: String,
		val phoneNumberPlaceholder: String,
		val changePassword: ChangePassword,
		val accommodationTypeHeader: String,
		val preferredAddress: PreferredAddress,
		val accommodationType: String,
		val householdSizeHeader: String,
		val householdSize: String,
		val primaryMotivationHeader: String,
		val primaryMotivation: String,
		val hasMultipleAddresses: Boolean,
		val buttons: Buttons,
		val preferredAddressHeader: String,
		val moveAction: FormAction?,
		val errorValidationEmail: String,
		val errorValidationPhone: String,
		val editInformationPages: EditInformationPages
)
