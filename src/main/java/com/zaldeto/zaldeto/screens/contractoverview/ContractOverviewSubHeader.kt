/*
 * Shows one section sub-header row in the contract overview list, with the caller's text placed in
 * a single text view.
 */
package com.zaldeto.zaldeto.screens.contractoverview

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemContractOverviewSubheaderBinding
import com.zaldeto.zaldeto.util.getContext
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.dp

class ContractOverviewSubHeader(
    val text: String,
    val isNewSection: Boolean
) : BindableItem<ViewItemContractOverviewSubheaderBinding>() {

    override fun bind(viewHolder: ViewItemContractOverviewSubheaderBinding, position: Int) {

        if (isNewSection) 30.dp(viewHolder.getContext()) else 15.dp(viewHolder.getContext())

        // The text is set on every bind, so a recycled row never keeps a previous header's text.
        viewHolder.contractOverviewSubheader.text = text
    }

    override fun getLayout(): Int = R.layout.view_item_contract_overview_subheader

    override fun initializeViewBinding(view: View): ViewItemContractOverviewSubheaderBinding {
        val binding = ViewItemContractOverviewSubheaderBinding.bind(view)
        return binding
    }
}
