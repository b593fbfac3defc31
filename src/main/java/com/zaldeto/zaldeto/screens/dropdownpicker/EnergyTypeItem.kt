/*
 * Binds one energy option row: its label, and a checkbox whose first state comes from the view
 * data. A tap first runs `onClick`, which unchecks all rows, then checks this row, records a
 * tracking event with the label and sends `EnergyTypeSelected` to the view model.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import android.view.View
import android.widget.CheckBox
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemEnergyTypeBinding
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.util.context
import com.xwray.groupie.viewbinding.BindableItem

class EnergyTypeItem(
    val energyType: EnergyViewData,
    val viewModel: DropDownPickerViewModel,
    val index: Int,
    val onClick: (Int) -> Unit
) :
    BindableItem<ViewItemEnergyTypeBinding>() {

    /**
     * Keeps the last bound checkbox so `setCheckedState` can be called from outside. It is null
     * until `bind` runs, so earlier calls do nothing.
     */
    private var isSelectedCheckbox: CheckBox? = null

    override fun bind(viewHolder: ViewItemEnergyTypeBinding, position: Int) {
        viewHolder.energyType.text = EnergyType.getText(energyType.energy, viewHolder.context)

        isSelectedCheckbox = viewHolder.isSelected
        viewHolder.isSelected.isChecked = energyType.selected

        viewHolder.energyTypeContainer.setOnClickListener {

            // Must come before checking this row; in the reverse order the uncheck-all step would
            // leave no row checked.
            onClick(index)
            setCheckedState(true)

            val text = EnergyType.getText(energyType.energy, viewHolder.context)
            // A null label is tracked as an empty string.
            track(TrackingEvent.ConsumptionTypePickerScreenDidSelectTypeEvent(text.orEmpty()))

            viewModel.input.onNext(DropDownPickerViewModel.Input.EnergyTypeSelected(energyType.energy))
        }
    }

    fun setCheckedState(checked: Boolean) {
        isSelectedCheckbox?.isChecked = checked
    }

    override fun initializeViewBinding(view: View): ViewItemEnergyTypeBinding {
        return ViewItemEnergyTypeBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.view_item_energy_type
}
