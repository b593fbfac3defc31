/*
 * Turns banner data into Groupie bindable items and wires their clicks to tracking and navigation.
 * setBannerNavigation stores a click listener, and getBindableBannerItems hands the listener's
 * current value to each item it builds. Because of this, setBannerNavigation must be called first,
 * or the items receive null.
 */
package com.zaldeto.zaldeto.managers

import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.shared.banners.CampaignBannerItem
import com.zaldeto.zaldeto.shared.banners.CustomBannerItem
import com.zaldeto.zaldeto.shared.banners.PriceBannerItem
import com.zaldeto.zaldeto.shared.banners.SavingTipItem
import com.zaldeto.zaldeto.util.navigateOnButtonClick
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.subjects.PublishSubject

class BannerManager {

    /**
     * Stays null until setBannerNavigation assigns it.
     */
    private var onBannerClickListener: ((ButtonAction?, String?, BannerItemType?) -> Unit)? = null

    /**
     * Builds one item per known type and keeps the input order. UNKNOWN entries are logged and
     * skipped, and empty input gives an empty list.
     */
    fun getBindableBannerItems(bannerItems: List<BannerItem>): List<BindableItem<*>> {
        val bannerItemList = mutableListOf<BindableItem<*>>()
        bannerItems.forEach { item ->
            when (item.type) {
                BannerItemType.PRICE -> bannerItemList.add(PriceBannerItem(item, onBannerClickListener))
                BannerItemType.TIP -> bannerItemList.add(SavingTipItem(item, onBannerClickListener))
                BannerItemType.CAMPAIGN -> bannerItemList.add(CampaignBannerItem(item, onBannerClickListener))
                BannerItemType.CUSTOM -> bannerItemList.add(CustomBannerItem(item, onBannerClickListener))
                BannerItemType.UNKNOWN -> LogManager.log(Throwable("Unknown banner type given!"))
            }
        }

        return bannerItemList.toList()
    }

    fun setBannerNavigation(
        routing: PublishSubject<Routing>,
        trackingEventMap: Map<BannerItemType, TrackingEvent>? = null
    ) {
        // Clicks with a null button are ignored. A campaign entry is tracked as a new event
        // carrying button.target, while other types track the mapped event as it is. A missing map
        // or entry skips tracking but still navigates.
        onBannerClickListener = listener@{ button, source, bannerItemType ->
            button ?: return@listener
            if (trackingEventMap?.get(bannerItemType) is TrackingEvent.FrontPageScreenCampaignClicked) {
                track(TrackingEvent.FrontPageScreenCampaignClicked(button.target))
            } else {
                trackingEventMap?.get(bannerItemType)?.let { track(it) }
            }

            navigateOnButtonClick(
                routing = routing,
                label = button.label,
                target = button.target,
                url = button.url,
                id = button.id,
                bannerSource = source,
                formId = button.formId
            )
        }
    }
}
