/*
 * Shows a campaign banner as a Groupie list row: Groupie inflates the layout from getLayout, wraps
 * it through initializeViewBinding, and then calls bind to copy the BannerItem's text, icon and
 * colors onto the banner view. When the item has no color object, the row falls back to the
 * primary button style, a grey background and black text. A tap on the action is always tracked,
 * but it reaches onClick, with the button and banner type, only when the button has a target.
 */
package com.zaldeto.zaldeto.shared.banners

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemCampaignBannerBinding
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.util.addArrow
import com.xwray.groupie.viewbinding.BindableItem

class CampaignBannerItem(
    private val bannerItem: BannerItem,
    private val onClick: ((ButtonAction?, String?, BannerItemType?) -> Unit)?
) : BindableItem<ItemCampaignBannerBinding>() {

    override fun bind(viewHolder: ItemCampaignBannerBinding, position: Int) {
        viewHolder.homeItemCampaignBanner.run {
            title = bannerItem.title ?: ""
            buttonStyle = bannerItem.color?.buttonStyle ?: R.style.ButtonStylePrimary
            description = bannerItem.description
            action = bannerItem.button?.label.addArrow()
            bannerItem.iconType?.let { icon ->
                iconType = icon.iconDrawable
            }

            bannerBackground = bannerItem.color?.backgroundColor ?: R.color.grey
            textColor = bannerItem.color?.textColor ?: R.color.black

            // Tracking runs before the null checks, so a banner with no button still logs a click,
            // with a null target.
            setActionClicklistener {
                TrackingEvent.FrontPageScreenCampaignClicked(bannerItem.button?.target).track()
                bannerItem.button?.let { button ->
                    if (button.target != null) {
                        onClick?.invoke(bannerItem.button, null, bannerItem.type)
                    }
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCampaignBannerBinding {
        return ItemCampaignBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_campaign_banner
    }
}
