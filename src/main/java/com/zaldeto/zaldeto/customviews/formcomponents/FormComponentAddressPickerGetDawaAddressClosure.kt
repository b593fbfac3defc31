/*
 * Maps the address lookup responses into picker list items, copying each response's suggestion,
 * ids and type while sharing one view model and component id. Each item also gets the same
 * isSingleEntranceAddress flag.
 */
package com.zaldeto.zaldeto.customviews.formcomponents

import com.zaldeto.zaldeto.model.AddressType
import com.zaldeto.zaldeto.model.DawaAddressResponse
import com.zaldeto.zaldeto.screens.formpage.FormPageViewModel
import io.reactivex.rxjava3.functions.Function

internal class FormComponentAddressPickerGetDawaAddressClosure(
    private val viewModel: FormPageViewModel,
    private val componentId: Int
) :
    Function<List<DawaAddressResponse>, List<FormComponentAddressPickerItem>> {
    override fun apply(dawaAddresses: List<DawaAddressResponse>): List<FormComponentAddressPickerItem> {
        // True when fewer than two responses are entrance addresses: with 0 or 1 it is true, with
        // 2 or more it is false.
        val isSingleEntranceAddress =
            dawaAddresses.count { it.type == AddressType.ENTRANCE_ADDRESS } < 2

        return dawaAddresses.map {
            FormComponentAddressPickerItem(
                addressSuggestion = it.addressSuggestion,
                addressItemId = it.data?.id,
                viewModel = viewModel,
                componentId = componentId,
                addressType = it.type,
                entranceId = it.data?.entranceId,
                isSingleEntranceAddress = isSingleEntranceAddress
            )
        }
    }
}
