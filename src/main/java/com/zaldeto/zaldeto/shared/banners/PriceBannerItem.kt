/*
 * Binds a BannerItem to the home price banner view for a Groupie list, filling the title, action
 * label and interval with empty-string fallbacks. It is the only banner row that passes the item's
 * meteringPointId to onClick, alongside the button and banner type. It also hides the bulb icon on
 * each bind.
 */
package com.zaldeto.zaldeto.shared.banners

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemHomePriceBannerBinding
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.xwray.groupie.viewbinding.BindableItem

class PriceBannerItem(
    private val bannerItem: BannerItem,
    private val onClick: ((ButtonAction?, String?, BannerItemType?) -> Unit)?
) : BindableItem<ViewItemHomePriceBannerBinding>() {

    override fun bind(viewHolder: ViewItemHomePriceBannerBinding, position: Int) {
        viewHolder.homeItemPriceBanner.run {
            title = bannerItem.title ?: ""
            description = bannerItem.description
            action = bannerItem.button?.label ?: ""
            setActionClicklistener {
                bannerItem.button?.let { button ->
                    if (button.target != null) {
                        // The callback is skipped when the button or its target is null, so a
                        // button that has only a label does nothing when tapped.
                        onClick?.invoke(bannerItem.button, bannerItem.meteringPointId, bannerItem.type)
                    }
                }
            }
            interval = bannerItem.interval ?: ""

            viewHolder.homeItemPriceBanner.bulbIconGone()
        }

    }

    override fun initializeViewBinding(view: View): ViewItemHomePriceBannerBinding {
        return ViewItemHomePriceBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.view_item_home_price_banner
    }
}
