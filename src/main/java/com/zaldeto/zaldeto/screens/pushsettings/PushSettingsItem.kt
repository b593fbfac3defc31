/*
 * Renders one push setting as a list row with a title and a labelled switch, and reports each user
 * toggle through the onChecked callback. Groupie uses the layout, the binding factory, the id and
 * the sameness check to diff rows.
 */
package com.zaldeto.zaldeto.screens.pushsettings

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemPushSettingsItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.convertToLongId

class PushSettingsItem(private val viewData: PushSettingsRowViewData, private val onChecked: (Boolean) -> Unit) : BindableItem<ItemPushSettingsItemBinding>() {
	override fun bind(binding: ItemPushSettingsItemBinding, position: Int) {
		// Detach the old listener first, because setting isChecked below would otherwise fire the
		// previous callback when a view is rebound, reporting a toggle the user never made.
		binding.switchButton.switch.setOnCheckedChangeListener(null)
		binding.title.text = viewData.title
		binding.switchButton.switch.isChecked = viewData.isActive
		binding.switchButton.title = viewData.text
		binding.switchButton.switch.setOnCheckedChangeListener { _, isChecked ->
			onChecked(isChecked)
		}
	}

	override fun getLayout(): Int = R.layout.item_push_settings_item

	override fun initializeViewBinding(view: View): ItemPushSettingsItemBinding = ItemPushSettingsItemBinding.bind(view)

	override fun isSameAs(other: Item<*>): Boolean {
		val otherCast = other as? PushSettingsItem
		// Anything that is not a PushSettingsItem casts to null, so the comparison becomes null ==
		// Boolean and yields false. Otherwise only the active flag is compared, and titles are
		// ignored.
		return otherCast?.viewData?.isActive == viewData.isActive
	}

	/**
	 * The id comes from the title alone, so rows are matched across updates by title.
	 */
	override fun getId(): Long = viewData.title.convertToLongId()

}
