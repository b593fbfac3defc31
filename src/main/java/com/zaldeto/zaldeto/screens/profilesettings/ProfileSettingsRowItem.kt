/*
 * Groupie row that shows one app setting's title and turns a tap into a RowItemClicked input on
 * the settings view model.
 */
package com.zaldeto.zaldeto.screens.profilesettings

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemProfileSettingsRowBinding
import com.zaldeto.zaldeto.model.network.appsettings.AppSettingRow
import com.xwray.groupie.viewbinding.BindableItem

class ProfileSettingsRowItem(val item: AppSettingRow, val viewModel: ProfileSettingsViewModel) : BindableItem<ItemProfileSettingsRowBinding>(){
    override fun bind(viewHolder: ItemProfileSettingsRowBinding, position: Int) {
        viewHolder.title.text = item.title
        // Set on every bind, replacing the previous listener, so a recycled view reports the row
        // it currently shows.
        viewHolder.root.setOnClickListener {
            viewModel.input.onNext(ProfileSettingsViewModel.Input.RowItemClicked(item))
        }
    }

    override fun initializeViewBinding(view: View): ItemProfileSettingsRowBinding {
        return ItemProfileSettingsRowBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_profile_settings_row
    }
}
