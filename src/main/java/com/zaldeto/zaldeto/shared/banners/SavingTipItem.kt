/*
 * Binds a BannerItem to the saving tip view in a Groupie row, with an empty title or label when
 * those fields are null. A tap on the action calls onClick with the button, a null second argument
 * and the banner type, but only when the button has a target. Unlike in the other banner rows,
 * bannerItem is public, so code holding the row can read the item it was built from.
 */
package com.zaldeto.zaldeto.shared.banners

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ViewItemHomeSavingTipBinding
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.xwray.groupie.viewbinding.BindableItem

class SavingTipItem(
    val bannerItem: BannerItem,
    private val onClick: ((ButtonAction?, String?, BannerItemType?) -> Unit)?
) : BindableItem<ViewItemHomeSavingTipBinding>() {

    override fun bind(viewHolder: ViewItemHomeSavingTipBinding, position: Int) {
        viewHolder.homeItemSavingTip.run {
            title = bannerItem.title ?: ""
            description = bannerItem.description
            action = bannerItem.button?.label.orEmpty()
            setActionClicklistener {
                bannerItem.button?.let { button ->
                    if (button.target != null) {
                        onClick?.invoke(bannerItem.button, null, bannerItem.type)
                    }
                }
            }
        }

    }

    override fun initializeViewBinding(view: View): ViewItemHomeSavingTipBinding {
        return ViewItemHomeSavingTipBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.view_item_home_saving_tip
    }
}
