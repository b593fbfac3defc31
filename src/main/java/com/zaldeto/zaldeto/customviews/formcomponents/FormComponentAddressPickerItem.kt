/*
 * A Groupie list row showing one address suggestion. Binding puts the suggestion text in the row,
 * and a tap sends an OnAddressPickerItemClick input to the view model carrying this item's id,
 * component id, suggestion, address type and single-entrance flag.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemFormAddressBinding
import com.zaldeto.zaldeto.model.AddressType
import com.zaldeto.zaldeto.screens.formpage.FormPageViewModel
import com.xwray.groupie.viewbinding.BindableItem

class FormComponentAddressPickerItem(
    private val addressSuggestion: String,
    private val addressItemId: String?,
    private val viewModel: FormPageViewModel,
    private val componentId: Int,
    private val addressType: AddressType,
    private val entranceId: String?,
    private val isSingleEntranceAddress: Boolean
) : BindableItem<ItemFormAddressBinding>() {
    override fun bind(viewBinding: ItemFormAddressBinding, position: Int) {
        viewBinding.value.text = addressSuggestion
        // The listener is set again on every bind, so a reused row view always reports the data of
        // the item it currently shows.
        viewBinding.root.setOnClickListener {
            viewModel.input.onNext(
                FormPageViewModel.Input.OnAddressPickerItemClick(
                    id = addressItemId,
                    componentId = componentId,
                    addressSuggestion = addressSuggestion,
                    addressType = addressType,
                    isSingleEntranceAddress = isSingleEntranceAddress
                )
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_form_address
    }

    override fun initializeViewBinding(view: View): ItemFormAddressBinding {
        return ItemFormAddressBinding.bind(view)
    }
}
