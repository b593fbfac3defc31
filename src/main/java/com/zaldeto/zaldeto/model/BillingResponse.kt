/*
 * Carries billing screen content: display strings for counts, headers and invoice or
 * dunning-letter buttons, plus labels, future payment methods and invoices; infoBoxes is the only
 * nullable field.
 */
package com.zaldeto.zaldeto.model

data class BillingResponse(
        val unpaidInvoiceCount: String,
        val body: String,
        val unpaidHeader: String,
        val paidHeader: String,
        val futurePaymentMethods: List<FuturePaymentMethod>,
        val viewInvoiceButton: String,
        val viewDunningLetterButton: String,
        val viewInvoiceBackButton: String,
        val viewInvoicePermissionHeader: String,
        val viewInvoicePermissionDescription: String,
        val viewInvoicePermissionButton: String,
        val labels: PaymentLabel,
        val invoices: List<PaymentInvoice>,
        val infoBoxes: List<InfoBox>?
)
