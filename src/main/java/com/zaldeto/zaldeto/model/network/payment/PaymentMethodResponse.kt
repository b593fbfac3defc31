/*
 * Response data holding back-button, header and title texts, four PaymentMethod entries and a
 * metering point ID.
 */
package com.zaldeto.zaldeto.model.network.payment

import com.zaldeto.zaldeto.model.PaymentMethod

data class PaymentMethodResponse (
	val backBtn: String,
	val header: String?,
	val title: String,
	val creditCard: PaymentMethod,
	val paymentService: PaymentMethod,
	val fiCard: PaymentMethod,
	val mobilePay: PaymentMethod,
	val meteringPointId: String
)
