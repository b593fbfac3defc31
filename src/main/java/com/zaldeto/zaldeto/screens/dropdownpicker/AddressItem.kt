/*
 * Shows one delivery address in the drop-down picker, with the metering point id only when the
 * view data asks for it and a checkbox for the selected address. A tap calls onClick with this
 * item's index, checks its own box, tracks the index and sends AddressSelected to the view model.
 */
package com.zaldeto.zaldeto.screens.dropdownpicker

import android.view.View
import android.widget.CheckBox
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemAddressBinding
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class AddressItem(
    val viewData: DeliveryViewData,
    val viewModel: DropDownPickerViewModel,
    val index: Int,
    val onClick: (Int) -> Unit
) : BindableItem<ItemAddressBinding>() {

    /**
     * Holds the checkbox of the latest bind so setCheckedState can change it without a rebind;
     * before the first bind it is null and the call does nothing.
     */
    private var isSelectedCheckbox: CheckBox? = null

    override fun bind(viewHolder: ItemAddressBinding, position: Int) {
        viewHolder.address.text = "${viewData.street}, ${viewData.address}"
        viewHolder.meteringPointId.text = viewData.meteringPointId
        viewHolder.meteringPointId.visibleIf(viewData.isMeteringPointIdShown)

        isSelectedCheckbox = viewHolder.isSelected
        viewHolder.isSelected.isChecked = viewData.selected

        viewHolder.addressContainer.setOnClickListener {
            onClick(index)
            setCheckedState(true)
            track(TrackingEvent.AddressPickerDropDownScreenDidSelectNewAddressEvent(index.toString()))
            viewModel.input.onNext(DropDownPickerViewModel.Input.AddressSelected(viewData.delivery))
        }
    }

    fun setCheckedState(checked: Boolean) {
        isSelectedCheckbox?.isChecked = checked
    }

    override fun initializeViewBinding(view: View): ItemAddressBinding = ItemAddressBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_address
}
