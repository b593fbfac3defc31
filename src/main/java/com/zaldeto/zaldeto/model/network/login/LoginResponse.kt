/*
 * Holds a parsed login reply: Gson fills LoginResponse from JSON, matching snake_case keys to
 * properties through SerializedName, and fills the nested Address the same way.
 */
package com.zaldeto.zaldeto.model.network.login

import com.google.gson.annotations.SerializedName

/**
 * The Any fields take whatever JSON type arrives, so callers must check the runtime type;
 * customer_no is read as a String while customerNumber is read as an Int.
 */
data class LoginResponse(
    val address: Address,
    @SerializedName("alternative_birthdate") val alternativeBirthdate: Any,
    @SerializedName("alternative_first_name") val alternativeFirstName: Any,
    @SerializedName("alternative_last_name") val alternativeLastName: Any,
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("customer_no") val customerNo: String,
    @SerializedName("customerNumber") val customerNumber: Int,
    @SerializedName("email") val email: String,
    @SerializedName("external_id") val externalId: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("new_password_required") val newPasswordRequired: Boolean,
    @SerializedName("phone") val phone: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token") val token: String
){
    /**
     * city and street carry no annotation, so their JSON keys must match the property names
     * exactly.
     */
    data class Address(
        val city: String,
        val street: String,
        @SerializedName("zip_code") val zipCode: String
    )

}
