/*
 * Holds one invoice's number, amount, period dates, payment status and display settings, where
 * amount and dates may be null.
 */
package com.zaldeto.zaldeto.model

import com.zaldeto.zaldeto.model.types.BillingCommodityType
import java.util.Date

data class PaymentInvoice(
    val invoiceNo: String,
    val amount: String?,
    val dueDate: Date?,
    val startDate: Date?,
    val endDate: Date?,
    val paymentStatusCode: String,
    val paymentStatusCategory: String,
    val statusLabel: String,
    val commodityType: BillingCommodityType,
    val rowViewMode: RowViewMode,
    val documentType: DocumentType
) {
    /**
     * True only when the status category equals "NotPayable" exactly (case-sensitive), and
     * paymentStatusCode plays no part.
     */
    val isPaid: Boolean
        get() = paymentStatusCategory == "NotPayable"
}
