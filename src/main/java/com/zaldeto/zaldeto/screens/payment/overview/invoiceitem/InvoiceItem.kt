/*
 * Shows one invoice row built from InvoiceViewData: the period dates, due and paid labels, the
 * amount, a status icon and a side colour strip, all drawn in one row colour. The row has two
 * clickable areas, and each sends an event to the payment overview view model's input. The
 * secondary button always asks for the invoice PDF. A tap on the whole row asks for payment only
 * when the data has a pay amount. Groupie builds the binding from the inflated item layout and
 * then calls bind for each position.
 */
package com.zaldeto.zaldeto.screens.payment.overview.invoiceitem

import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemInvoiceBinding
import com.zaldeto.zaldeto.screens.payment.overview.InvoiceViewData
import com.zaldeto.zaldeto.screens.payment.overview.PaymentOverviewViewModel
import com.zaldeto.zaldeto.util.context
import com.xwray.groupie.viewbinding.BindableItem

import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class InvoiceItem(
    private val invoiceViewData: InvoiceViewData,
    private val viewModel: PaymentOverviewViewModel
) : BindableItem<ItemInvoiceBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_invoice
    }

    override fun bind(viewBinding: ItemInvoiceBinding, position: Int) {
        viewBinding.root.contentDescription = invoiceViewData.contentDescription

        viewBinding.periodLabel.text = invoiceViewData.periodLabel
        viewBinding.periodStartDayLabel.text = invoiceViewData.invoiceStartDateDay
        viewBinding.periodStartYearMonthLabel.text = invoiceViewData.invoiceStartMonthYear
        viewBinding.periodEndDayLabel.text = invoiceViewData.invoiceEndDateDay
        viewBinding.periodEndYearMonthLabel.text = invoiceViewData.invoiceEndDateMonthYear
        viewBinding.payedLatestLabel.text = invoiceViewData.dueDataLabel
        viewBinding.notPayedLabel.text = invoiceViewData.statusLabel
        viewBinding.payedLatestDate.text = invoiceViewData.latestPaidDate
        viewBinding.amount.text = invoiceViewData.amount
        viewBinding.secondaryButton.text = invoiceViewData.downloadButtonLabel

        // itemColor goes to setBackgroundResource, so it must be a drawable or colour resource id,
        // not an ARGB colour value.
        viewBinding.sideColor.setBackgroundResource(invoiceViewData.itemColor)

        viewBinding.rightArrow.visibleIf(invoiceViewData.isEndDateShown)
        viewBinding.invoiceIcon.setImageResource(invoiceViewData.iconRes)
        // SRC_IN keeps only the icon's shape and paints it fully in rowFontColor, so the icon
        // matches the text that is coloured below.
        viewBinding.invoiceIcon.setColorFilter(
            viewBinding.context.getColor(invoiceViewData.rowFontColor),
            PorterDuff.Mode.SRC_IN
        )
        viewBinding.typeLabel.text = invoiceViewData.iconText

        // The PDF request uses only invoiceId, whether or not the invoice can be paid.
        viewBinding.secondaryButton.setOnClickListener {
            viewModel.input.onNext(
                PaymentOverviewViewModel.Input.OnPdfDownloadClick(invoiceViewData.invoiceId)
            )
        }

        // When payAmount is null, let returns null, and setOnClickListener(null) removes any
        // listener left on a recycled view from an earlier bind. Otherwise the captured amount and
        // the invoice id are sent on tap.
        viewBinding.root.setOnClickListener(invoiceViewData.payAmount?.let { amount ->
            View.OnClickListener {
                viewModel.input.onNext(PaymentOverviewViewModel.Input.OnPayInvoiceClick(amount, invoiceViewData.invoiceId))
            }
        })

        // Every text view, the arrow included, gets its colour again on each bind because views
        // are reused between rows with different rowFontColor values.
        viewBinding.periodLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.periodStartDayLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.periodStartYearMonthLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.periodEndDayLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.periodEndYearMonthLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.payedLatestLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.notPayedLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.payedLatestDate.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.amount.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.typeLabel.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
        viewBinding.rightArrow.setTextColor(
            ContextCompat.getColor(viewBinding.context, invoiceViewData.rowFontColor)
        )
    }

    override fun initializeViewBinding(view: View): ItemInvoiceBinding {
        return ItemInvoiceBinding.bind(view)
    }
}
