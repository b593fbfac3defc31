/*
 * Holds a preferred-address page's content; only the header is non-null, so the body, address list
 * and buttons may be absent.
 */
package com.zaldeto.zaldeto.model

data class InformationFlowPreferredAddressResponse(
    val header: String,
    val body: String?,
    val addresses: List<PreferredAddressType>?,
    val backBtn: String?,
    val nextBtn: InformationFlowNextButton?,
    val skipBtn: InformationFlowNextButton?
)
