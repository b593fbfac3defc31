/*
 * Binds a BannerItem to the custom banner view in a Groupie row, showing its title, description
 * and button label, with an empty label when there is no button. Unlike the campaign banner, it
 * uses a fixed off-white background and tracks no click.
 */
package com.zaldeto.zaldeto.shared.banners

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemCustomBannerBinding
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.xwray.groupie.viewbinding.BindableItem
import dk.adaptmobile.amkotlinutil.extensions.setbackgroundColorResource

class CustomBannerItem(
    private val bannerItem: BannerItem,
    private val onClick: ((ButtonAction?, String?, BannerItemType?) -> Unit)?
) : BindableItem<ItemCustomBannerBinding>() {

    override fun bind(viewHolder: ItemCustomBannerBinding, position: Int) {
        viewHolder.customBanner.run {
            title = bannerItem.title ?: ""
            description = bannerItem.description

            // The background is set on every bind from a fixed color resource, not from the item's
            // color data.
            viewHolder.customBanner.rootView.setbackgroundColorResource(R.color.alabaster_off_white)
            action = bannerItem.button?.label.orEmpty()
            setActionClicklistener {
                // The callback fires only when both a button and its target exist, and the second
                // argument is always null here.
                bannerItem.button?.let { button ->
                    if (button.target != null) {
                        onClick?.invoke(bannerItem.button, null, bannerItem.type)
                    }
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCustomBannerBinding {
        return ItemCustomBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_custom_banner
    }
}
