/*
 * Holds one invoice parsed by Gson; @SerializedName maps the snake_case JSON keys onto these
 * properties.
 */
package com.zaldeto.zaldeto.model

import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName("invoice_no")
    val invoiceNo: Long,
    @SerializedName("invoice_date_at")
    val invoiceDateAt: DateField,
    @SerializedName("invoice_due_at")
    val invoiceDueAt: DateField,
    @SerializedName("amount_outstanding")
    val amountOutstanding: Double,
    @SerializedName("external_status")
    val externalStatus: String,
    @SerializedName("entry_no")
    val entryNo: String,
    val price: Double,
    @SerializedName("price_vat")
    val priceVat: Double,
    val balance: Double,
    val type: String,
    @SerializedName("has_pdf")
    val hasPdf: Boolean,
    val COPI: InvoiceCopiData
)
