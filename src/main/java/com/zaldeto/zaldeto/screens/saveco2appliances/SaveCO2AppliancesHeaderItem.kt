/*
 * Shows the top row of the list from its fixed layout, with no data of its own, so binding does
 * nothing.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemSaveCo2HeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.convertToLongId

class SaveCO2AppliancesHeaderItem() : BindableItem<ItemSaveCo2HeaderBinding>() {
    /**
     * The id derived from "header" never changes, so each list update keeps the same row.
     */
    override fun getId(): Long = "header".convertToLongId()

    override fun initializeViewBinding(view: View): ItemSaveCo2HeaderBinding = ItemSaveCo2HeaderBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_save_co2_header

    override fun bind(viewHolder: ItemSaveCo2HeaderBinding, position: Int) { /* NO-OP*/
    }
}
