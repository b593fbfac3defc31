/*
 * Shows the closing row of the list, filling its title, text and button label from the view data.
 * A click on its button is sent into the view model's input stream as FooterButtonClicked. The id
 * is derived from "footer", so it stays the same for every instance.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemSaveCo2FooterBinding
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.convertToLongId

class SaveCO2AppliancesFooter(private val viewData: SaveCO2FooterViewData, private val viewModel: SaveCO2AppliancesViewModel) : BindableItem<ItemSaveCo2FooterBinding>() {
    /**
     * Each rebuilt list creates a new footer, and this unchanging id lets the adapter match it to
     * the row already shown.
     */
    override fun getId(): Long = "footer".convertToLongId()

    override fun initializeViewBinding(view: View): ItemSaveCo2FooterBinding = ItemSaveCo2FooterBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_save_co2_footer

    override fun bind(viewHolder: ItemSaveCo2FooterBinding, position: Int) {
        viewHolder.saveCO2ItemFooterTitle.text = viewData.title
        viewHolder.saveCO2ItemFooterText.text = viewData.text
        viewHolder.saveCO2ItemFooterButton.text = viewData.button
        viewHolder.saveCO2ItemFooterButton.setOnClickListener {
            viewModel.input.onNext(SaveCO2AppliancesViewModel.Input.FooterButtonClicked)
        }
    }
}
