/*
 * Holds a list of agreement external ID strings under a snake_case property name.
 */
package com.zaldeto.zaldeto.model.network.payment

data class PaymentCreateInvoiceSubRequest(
	val agreement_external_ids: List<String>
)
