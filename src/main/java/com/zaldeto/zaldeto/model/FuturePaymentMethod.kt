/*
 * Groups a titled payment method type with its metering point id and button.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.PaymentMethodType

data class FuturePaymentMethod(
    val title: String,
    val paymentMethod: PaymentMethodType,
    val meteringPointId: String,
    val button: PaymentButton
)
