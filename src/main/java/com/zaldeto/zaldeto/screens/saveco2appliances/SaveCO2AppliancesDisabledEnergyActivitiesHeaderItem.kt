/*
 * Shows a header row in a Groupie list by binding the title and subtitle from its view data into
 * the views of its layout, which Groupie inflates and wraps via view binding.
 */
package com.zaldeto.zaldeto.screens.saveco2appliances

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemSaveCo2DisabledEnergyActivitiesHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.convertToLongId

class SaveCO2AppliancesDisabledEnergyActivitiesHeaderItem(
    val viewData: SaveCO2DisabledEnergyActivitiesHeaderViewData
) : BindableItem<ItemSaveCo2DisabledEnergyActivitiesHeaderBinding>() {

    /**
     * Runs on every bind or rebind, so the text views always show the current view data.
     */
    override fun bind(viewHolder: ItemSaveCo2DisabledEnergyActivitiesHeaderBinding, position: Int) {
        viewHolder.saveCO2ItemDisabledEnergyActivitiesTitle.text = viewData.title
        viewHolder.saveCO2ItemDisabledEnergyActivitiesSubtitle.text = viewData.subtitle
    }

    override fun getId(): Long {
        // The id comes from a fixed string, so every instance of this header gets the same id
        // however its text changes.
        return "disabled_header".convertToLongId()
    }

    override fun initializeViewBinding(view: View) = ItemSaveCo2DisabledEnergyActivitiesHeaderBinding.bind(view)

    override fun getLayout(): Int {
        return R.layout.item_save_co2_disabled_energy_activities_header
    }

}
