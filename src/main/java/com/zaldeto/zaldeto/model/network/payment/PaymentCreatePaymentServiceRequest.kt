/*
 * Request data holding registration and account numbers plus an optional CPR number.
 */
package com.zaldeto.zaldeto.model.network.payment

data class PaymentCreatePaymentServiceRequest(
	val registrationNumber: String,
	val accountNumber: String,
	val cprNumber: String? = null,
)
