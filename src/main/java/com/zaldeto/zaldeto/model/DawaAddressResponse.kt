/*
 * Gson model pairing optional address data with suggestion text (JSON "forslagstekst") and an
 * AddressType.
 */
package com.zaldeto.zaldeto.model

import com.google.gson.annotations.SerializedName

data class DawaAddressResponse(val data: DawaAddressData?, @SerializedName("forslagstekst") val addressSuggestion: String, val type: AddressType)
