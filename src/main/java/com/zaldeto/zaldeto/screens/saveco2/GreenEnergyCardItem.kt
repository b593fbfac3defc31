/*
 * Shows one EnergyType as a Groupie list row: Groupie inflates the layout from getLayout, wraps
 * the view through initializeViewBinding, and then calls bind to copy the icon, name and value
 * into the row.
 */
package com.zaldeto.zaldeto.screens.saveco2

import android.view.View

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewGreenEnergyCardBinding
import com.xwray.groupie.viewbinding.BindableItem

class GreenEnergyCardItem(private val energyTypeItem: EnergyType) : BindableItem<ViewGreenEnergyCardBinding>() {

    override fun bind(viewHolder: ViewGreenEnergyCardBinding, position: Int) {
        viewHolder.cardItemIcon.setImageResource(energyTypeItem.icons)
        viewHolder.cardItemEnergyType.text = energyTypeItem.name
        // value is shown exactly as given, so any percentage formatting must already be in the
        // string.
        viewHolder.cardItemEnergyPercentage.text = energyTypeItem.value
    }

    override fun initializeViewBinding(view: View): ViewGreenEnergyCardBinding {
        return ViewGreenEnergyCardBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.view_green_energy_card
    }
}
