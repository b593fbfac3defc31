/*
 * Builds the payment overview's display model from a State.Payment snapshot. Invoices are split by
 * their paid flag into two lists, each shown latest due date first. Payment methods and info boxes
 * are wrapped one to one. The companion helper does all the filtering and wrapping, and the
 * constructor calls it four times with different flags.
 */
package com.zaldeto.zaldeto.screens.payment.overview

import com.zaldeto.zaldeto.managers.TextManager
import com.zaldeto.zaldeto.store.State

data class PaymentOverviewViewData(
    val unpaidInvoiceHeader: String,
    val paidInvoiceHeader: String,
    val header: String,
    val paymentMethodViewData: List<FuturePaymentMethodViewData>,
    val unpaidInvoices: List<InvoiceViewData>,
    val paidInvoices: List<InvoiceViewData>,
    val body: String?,
    val paidSubHeaderShown: Boolean,
    val unpaidSubHeaderShown: Boolean,
    val infoBox: List<InfoBoxViewData>
) {
    constructor(state: State.Payment, textManager: TextManager) : this(
        unpaidInvoiceHeader = state.unpaidHeader,
        paidInvoiceHeader = state.paidHeader,
        header = state.unpaidInvoiceCount,
        paymentMethodViewData = state.futurePaymentMethods.map {
            FuturePaymentMethodViewData(it)
        },
        unpaidInvoices = invoiceViewData(state, textManager,  false, true, false).reversed(),
        paidInvoices = invoiceViewData(state, textManager,  true, true, true).reversed(),
        body = state.body,
        paidSubHeaderShown = invoiceViewData(state, textManager,  true, false, false).isEmpty(),
        unpaidSubHeaderShown = invoiceViewData(state, textManager,  false, false, false).isEmpty(),
        infoBox = state.infoBoxes?.map { InfoBoxViewData(it) } ?: listOf()
    )

    companion object {
        private fun invoiceViewData(
            state: State.Payment,
            textManager: TextManager,
            isPaid: Boolean,
            sorted: Boolean,
            individualHeader: Boolean
        ): List<InvoiceViewData> {
            return if (sorted) {
                state.invoices.sortedBy { it.dueDate }
            } else {
                state.invoices
            }.filter {
                // Exact match on the flag, so each invoice falls into exactly one of the paid or
                // unpaid lists.
                it.isPaid == isPaid
            }.map {
                InvoiceViewData(
                    state.labels,
                    it,
                    state.viewInvoiceButton,
                    state.viewDunningLetterButton,
                    individualHeader,
                    textManager,
                )
            }
        }
    }
}
