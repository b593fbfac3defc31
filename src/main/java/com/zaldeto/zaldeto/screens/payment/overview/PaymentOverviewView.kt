/*
 * Shows the payment overview screen: it sets up one list adapter, sends address-picker clicks to
 * the view model and renders what the view model emits. A DataFetched output fades in the header
 * and rebuilds the whole list in a fixed order: payment methods, info boxes, a spacer, then unpaid
 * and paid invoices, each under its own subheader. Sections with no entries are left out. An
 * OpenPdf output decodes Base64 content into a file in the app's external files directory and
 * opens it in a PDF viewer through a FileProvider content URI.
 */
package com.zaldeto.zaldeto.screens.payment.overview

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewPaymentOverviewBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.payment.overview.infoboxitem.InfoBoxItem
import com.zaldeto.zaldeto.screens.payment.overview.invoiceitem.InvoiceItem
import com.zaldeto.zaldeto.screens.payment.overview.paymentmethod.PaymentMethodItem
import com.zaldeto.zaldeto.screens.payment.overview.placeholderitem.PlaceHolderItem
import com.zaldeto.zaldeto.screens.payment.overview.subheader.SubHeaderItem
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Group
import com.xwray.groupie.viewbinding.GroupieViewHolder
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import java.io.File
import java.io.FileOutputStream

@StatusBarColor(colorInt = R.color.fiord)
class PaymentOverviewView : BaseView<ViewPaymentOverviewBinding, PaymentOverviewViewModel>(ViewPaymentOverviewBinding::inflate) {
    /**
     * One adapter serves the screen for its whole life, and each DataFetched output replaces all
     * of its groups.
     */
    private val paymentAdapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun setViewModel() = PaymentOverviewViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        setupAdapter()
        track(TrackingScreen.PaymentScreen)

        // events from view to view model
        viewModel.input.onNext(
            PaymentOverviewViewModel.Input.AddressSelectorClicked(
                binding.addressPicker.clicks().subscribeOnAndroidMain()
            )
        )
    }

    private fun setupAdapter() {
        // Without a context the RecyclerView is left without this adapter, animator or layout
        // manager.
        val context = applicationContext ?: return

        binding.paymentRecyclerView.apply {
            adapter = paymentAdapter
            itemAnimator = CustomListAnimator()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    @Suppress("NestedBlockDepth")
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PaymentOverviewViewModel.Output.DataFetched -> {
                // Fades from the container's current alpha to fully opaque over 400 ms each time
                // data arrives.
                binding.consumptionHeaderContainer
                    .animate()
                    .alpha(1F)
                    .setDuration(400)
                    .start()

                binding.paymentHeaderTextView.text = output.viewData.header

                val paymentMethodsListItems = output.viewData.paymentMethodViewData.map {
                    PaymentMethodItem(it, viewModel)
                }

                val placeHolderItem = PlaceHolderItem()

                val infoListItems = output.viewData.infoBox.map {
                    InfoBoxItem(it, viewModel)
                }

                val unpaidInvoiceHeader = SubHeaderItem(output.viewData.unpaidInvoiceHeader)

                val unpaidInvoicesListItems = output.viewData.unpaidInvoices.map {
                    InvoiceItem(it, viewModel)
                }

                val paidInvoiceHeader = SubHeaderItem(output.viewData.paidInvoiceHeader)

                val paidInvoicesListItems = output.viewData.paidInvoices.map {
                    InvoiceItem(it, viewModel)
                }

                // The spacer is always added, but a subheader is only added together with its
                // invoices. For example, with 2 payment methods, no info boxes, no unpaid invoices
                // and 3 paid ones, the list is 2 methods, the spacer, the paid header and 3
                // invoices, so 7 groups.
                val adapterResult = mutableListOf<Group>().apply {
                    // payment methods
                    if (paymentMethodsListItems.isNotEmpty()) {
                        addAll(paymentMethodsListItems)
                    }

                    // info
                    if (infoListItems.isNotEmpty()) {
                        addAll(infoListItems)
                    }

                    // space
                    add(placeHolderItem)

                    // unpaid invoices
                    if (unpaidInvoicesListItems.isNotEmpty()) {
                        add(unpaidInvoiceHeader)
                        addAll(unpaidInvoicesListItems)
                    }

                    // paid invoices
                    if (paidInvoicesListItems.isNotEmpty()) {
                        add(paidInvoiceHeader)
                        addAll(paidInvoicesListItems)
                    }
                }

                // Groupie diffs the new groups against the current ones, so items that are
                // unchanged stay in place.
                paymentAdapter.updateAsync(adapterResult)
            }
            is PaymentOverviewViewModel.Output.OpenPdf -> {
                val file = createPdfFile(output.fileName, output.fileContent)
                openPdfFile(file)
            }
        }
    }

    private fun createPdfFile(fileName: String, fileContent: String): File {
        val path = activity?.getExternalFilesDir(null)?.absolutePath
        val file = File(path, fileName)

        // A file left over from an earlier open with the same name is removed first, so the new
        // content fully replaces it.
        if(file.exists()) {
            file.delete()
        }
        file.createNewFile()

        FileOutputStream(file).apply {
            // The content comes as Base64 text and is written as raw PDF bytes.
            write(Base64.decode(fileContent, Base64.DEFAULT))
        }.close()

        return file
    }

    private fun openPdfFile(file: File) {
        val activity = activity ?: return

        val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
            // Lets the receiving viewer app read the content URI without holding storage
            // permission itself.
            flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // The authority is the package name plus ".provider", which has to match the FileProvider
        // declared in the app manifest.
        val fileUri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        openFileIntent.setDataAndType(fileUri, "application/pdf")
        activity.startActivity(openFileIntent)
    }
}
