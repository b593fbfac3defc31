/*
 * Request data holding an order ID, an optional subscription ID and a card number, with JSON keys
 * fixed by Gson annotations.
 */
package com.zaldeto.zaldeto.model.network.payment

import com.google.gson.annotations.SerializedName

data class PaymentCreateCardRequest(
	@SerializedName("orderId")
	val orderId: String,

	@SerializedName("subscriptionId")
	val subscriptionId: String?,

	@SerializedName("cardNumber")
	val cardNumber: String
)
