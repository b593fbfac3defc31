/*
 * Holds a payment page's display text, its invoices and its future payment methods as immutable
 * data; each future payment method carries its own button with a routing target.
 */
package com.zaldeto.zaldeto.model.network.payment

import com.zaldeto.zaldeto.model.Invoice
import com.zaldeto.zaldeto.model.types.PaymentMethodType
import com.zaldeto.zaldeto.model.types.RoutingTarget
import java.util.UUID

/**
 * Because test defaults to a new random UUID, two responses built with otherwise equal values
 * compare unequal unless test is passed explicitly.
 */
data class PaymentPageResponse(
    val test : String = UUID.randomUUID().toString(),
    val header : String,
    val unpaidInvoiceCount : String,
    val unpaidHeader : String,
    val futurePaymentMethods : List<FuturePaymentMethod>,
    val paymentMethodButton : String,
    val paidHeader : String,
    val payInvoiceButton : String,
    val viewInvoiceButton : String,
    val viewInvoiceBackButton : String,
    val viewInvoicePermissionHeader : String,
    val viewInvoicePermissionDescription : String,
    val viewInvoicePermissionButton : String,
    val noInvoicesBody : String?,
    val invoices : List<Invoice>) {

    /**
     * Pairs a payment method type with a title and a delivery external id.
     */
    data class FuturePaymentMethod(
        val title : String,
        val paymentMethod : PaymentMethodType,
        val deliveryExternalId : String,
        val button : Button)

    /**
     * The label may be null, while a routing target is always required.
     */
    data class Button(
        val label : String?,
        val target : RoutingTarget
    )

}
