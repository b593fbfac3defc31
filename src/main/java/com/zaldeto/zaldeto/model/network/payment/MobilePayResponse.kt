/*
 * Single-field data holder carrying one non-null redirect URI string.
 */
package com.zaldeto.zaldeto.model.network.payment

data class MobilePayResponse(
	val redirectUri: String
)
