/*
 * Turns one payment invoice and its labels into the display strings, resource ids and flags for a
 * single invoice row. The secondary constructor does all of the mapping. It splits dates into a
 * day part and a month-year part, uses the document type to pick the download label, icon and icon
 * text, and uses the row view mode to pick colours. An unpaid invoice also gets a pay amount. The
 * primary constructor only stores these values.
 */
package com.zaldeto.zaldeto.screens.payment.overview

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.DocumentType
import com.zaldeto.zaldeto.model.PaymentInvoice
import com.zaldeto.zaldeto.model.PaymentLabel
import com.zaldeto.zaldeto.model.RowViewMode
import com.zaldeto.zaldeto.util.addDownArrow
import dk.adaptmobile.amkotlinutil.extensions.format

/**
 * Holds every value a row binds, so the view needs no model logic; payAmount defaults to null.
 */
data class InvoiceViewData(
    val invoiceId: String,
    val periodLabel: String,
    val dueDataLabel: String,
    val statusLabel: String,
    val invoiceStartDateDay: String,
    val invoiceStartMonthYear: String,
    val invoiceEndDateDay: String,
    val invoiceEndDateMonthYear: String,
    val downloadButtonLabel: String?,
    val amount: String,
    val latestPaidDate: String,
    val isEndDateShown: Boolean,
    @DrawableRes val iconRes: Int,
    val iconText: String,
    @ColorRes val itemColor: Int,
    @ColorRes val rowFontColor: Int,
    val contentDescription: String,
    val payAmount: String? = null,
) {
    /**
     * Missing dates become empty strings rather than nulls. isEndDateShown is true only when both
     * start and end dates exist, so the view can hide the range otherwise.
     */
    constructor(
        label: PaymentLabel,
        invoice: PaymentInvoice,
        invoiceButton: String,
        dunningLetterButton: String,
        isPaid: Boolean,
        textManager: TextManager
    ) : this(
        invoiceId = invoice.invoiceNo,
        periodLabel = label.periode,
        dueDataLabel = label.dueData,
        statusLabel = invoice.statusLabel,
        invoiceStartDateDay = invoice.startDate?.format(DAY_FORMAT) ?: "",
        invoiceStartMonthYear = invoice.startDate?.format(MONTH_YEAR_FORMAT) ?: "",
        invoiceEndDateDay = invoice.endDate?.format(DAY_FORMAT) ?: "",
        invoiceEndDateMonthYear = invoice.endDate?.format(MONTH_YEAR_FORMAT) ?: "",
        downloadButtonLabel = addDownArrow(
            when (invoice.documentType) {
                DocumentType.INVOICE -> invoiceButton
                // An unknown document type passes an empty label to addDownArrow.
                DocumentType.UNKNOWN -> ""
                DocumentType.DUNNING_LETTER -> dunningLetterButton
            }
        ),
        amount = invoice.amount?.formatAmount() + " kr.",
        latestPaidDate = invoice.dueDate?.format(DUE_DATE_ON_FORMAT) ?: "",
        isEndDateShown = invoice.startDate != null && invoice.endDate != null,
        iconRes = when (invoice.documentType) {
            // Invoices and unknown documents show the commodity's icon, while dunning letters use
            // a bell icon instead.
            DocumentType.INVOICE, DocumentType.UNKNOWN -> invoice.commodityType.iconRes
            DocumentType.DUNNING_LETTER -> R.drawable.ic_bell_black_outline
        },
        iconText = when (invoice.documentType) {
            // A missing billing type becomes an empty string.
            DocumentType.INVOICE, DocumentType.UNKNOWN -> invoice.commodityType.billingType ?: ""
            DocumentType.DUNNING_LETTER -> textManager.getString(R.string.payment_dunning_letter)
        },
        itemColor = when (invoice.rowViewMode) {
            RowViewMode.GREY -> R.color.gray
            RowViewMode.GREEN -> R.color.ocean_green
            RowViewMode.YELLOW -> R.color.warning_yellow
            RowViewMode.RED -> R.color.burnt_sienna_red
            RowViewMode.UNKNOWN -> R.color.transparent
        },
        rowFontColor = when (invoice.rowViewMode) {
            // Only grey rows get grey text; every other mode shares one dark text colour.
            RowViewMode.GREY -> R.color.gray
            RowViewMode.GREEN, RowViewMode.YELLOW, RowViewMode.RED, RowViewMode.UNKNOWN -> R.color.cod_grey
        },
        contentDescription = formatContentDescription(label, invoice, textManager),
        // An unpaid invoice can be paid by card; ePay takes the amount in øre
        payAmount = if (isPaid) null else invoice.amount?.toBigDecimalOrNull()?.movePointRight(2)?.toBigInteger()?.toString(),
    )

    companion object {
        // "d." prints the day number followed by a literal dot, so the 5th becomes "5.".
        private const val DAY_FORMAT = "d."
        private const val MONTH_YEAR_FORMAT = "MMM yyyy"
        private const val DUE_DATE_ON_FORMAT = "d. MMM yyyy"
    }
}
