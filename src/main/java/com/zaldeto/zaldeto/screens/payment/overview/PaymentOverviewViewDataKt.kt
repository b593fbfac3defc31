/*
 * Builds the spoken description for an invoice row. It joins the document kind, period, due date,
 * status and amount into one semicolon-separated Danish sentence, using formatAmount to turn a
 * dotted decimal string into comma form.
 */
@file:JvmName("PaymentOverviewViewDataKt")

package com.zaldeto.zaldeto.screens.payment.overview

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.model.DocumentType
import com.zaldeto.zaldeto.model.PaymentInvoice
import com.zaldeto.zaldeto.model.PaymentLabel
import dk.adaptmobile.amkotlinutil.extensions.format

/**
 * Dunning letters get a localized title, and other documents use the billing type or empty text.
 * Missing dates become empty text, and a missing end date drops the whole "til" part.
 */
fun formatContentDescription(label: PaymentLabel, invoice: PaymentInvoice, textManager: TextManager): String =
    "${
        when (invoice.documentType) {
            DocumentType.DUNNING_LETTER -> textManager.getString(R.string.payment_dunning_letter)
            else -> invoice.commodityType.billingType ?: ""
        }
    }; ${label.periode}  fra ${invoice.startDate?.format("d. MMMM yyyy") ?: ""} ${
        invoice.endDate?.let {
            "til ${it.format("d. MMMM yyyy")}"
        } ?: ""
    }; ${label.dueData} ${invoice.dueDate?.format("d. MMMM yyyy") ?: ""}; ${invoice.statusLabel} ${invoice.amount?.formatAmount()} kroner."

// Replaces the decimal point with a comma, padding a single decimal digit with a trailing zero.
fun String.formatAmount(): String {
    val whole = this.split(".").getOrNull(0) ?: return ""
    // With no dot the value is whole, so 125 becomes 125,00.
    val fraction = this.split(".").getOrNull(1) ?: return "$this,00"

    // 12.5 becomes 12,50 and 12.50 stays 12,50.
    return if (fraction.length == 2) "$whole,$fraction" else "$whole,${fraction}0"
}
