/*
 * Groupie list item, inflated from item_localnotification through view binding, that holds one
 * stored local notification entity.
 */
package com.zaldeto.zaldeto.screens.profilesettings

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemLocalnotificationBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The entity shares this class's simple name, so the parameter type is written fully qualified.
 */
class LocalNotificationItem(val localNotificationItem: com.zaldeto.zaldeto.database.entities.LocalNotificationItem) : BindableItem<ItemLocalnotificationBinding>() {
    override fun initializeViewBinding(view: View): ItemLocalnotificationBinding {
        return ItemLocalnotificationBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_localnotification
    }

    override fun bind(viewHolder: ItemLocalnotificationBinding, position: Int) {

    }
}
