/*
 * A Groupie row that shows one local notification's title and formatted time. Its cancel button
 * sends the row's id to the shared LocalPushSettingsViewModel as OnNotificationItemClick.
 */
package com.zaldeto.zaldeto.screens.localpushsettings

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemLocalPushSettingsItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class LocalPushSettingsItem(
	private val pushSettingsViewData: LocalPushSettingsItemViewData,
	val viewModel: LocalPushSettingsViewModel
) : BindableItem<ItemLocalPushSettingsItemBinding>() {

	override fun bind(viewBinding: ItemLocalPushSettingsItemBinding, position: Int) {
		viewBinding.title.text = pushSettingsViewData.title
		viewBinding.date.text = pushSettingsViewData.date
		// The listener is replaced on each bind, so a recycled view always reports the id of the
		// data currently bound.
		viewBinding.cancelButton.setOnClickListener {
			viewModel.input.onNext(
				LocalPushSettingsViewModel.Input.OnNotificationItemClick(
					pushSettingsViewData.id
				)
			)
		}
	}

	override fun initializeViewBinding(view: View): ItemLocalPushSettingsItemBinding {
		return ItemLocalPushSettingsItemBinding.bind(view)
	}

	override fun getLayout(): Int {
		return R.layout.item_local_push_settings_item
	}

}
