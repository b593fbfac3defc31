/*
 * Shows one unit choice in the drop-down picker with the type's label and a checkbox for the
 * selected one. A tap calls onClick with this item's index, checks its own box and sends
 * ConsumptionPriceSelected to the view model, which does the tracking.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import android.view.View
import android.widget.CheckBox
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemConsumptionPriceBinding
import com.xwray.groupie.viewbinding.BindableItem

class ConsumptionPriceItem(
    val viewData: ConsumptionPriceViewData,
    val viewModel: DropDownPickerViewModel,
    val index: Int,
    val onClick: (Int) -> Unit
) : BindableItem<ItemConsumptionPriceBinding>() {

    /**
     * Holds the checkbox from the latest bind; setCheckedState does nothing until the first bind
     * sets it.
     */
    private var isSelectedCheckbox: CheckBox? = null

    override fun bind(viewHolder: ItemConsumptionPriceBinding, position: Int) {
        viewHolder.consumptionPriceType.text = viewData.type.label

        isSelectedCheckbox = viewHolder.isSelected
        viewHolder.isSelected.isChecked = viewData.selected

        viewHolder.consumptionPriceTypeContainer.setOnClickListener {
            onClick(index)
            setCheckedState(true)
            viewModel.input.onNext(DropDownPickerViewModel.Input.ConsumptionPriceSelected(viewData.type))
        }
    }

    fun setCheckedState(checked: Boolean) {
        isSelectedCheckbox?.isChecked = checked
    }

    override fun initializeViewBinding(view: View): ItemConsumptionPriceBinding = ItemConsumptionPriceBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_consumption_price
}
