/*
 * Combines the front page, energy distribution and app-review responses, which arrive together as
 * one Triple, into a new home state. It then publishes that state and resumes the waiting
 * coroutine with it.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.AppReviewEnabledResponse
import com.zaldeto.zaldeto.model.EnergyDistributionResponse
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.network.home.FrontPageResponse

import io.reactivex.rxjava3.functions.Consumer

import java.util.Date

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActionsFetchHomeClosure2x3(private val continuation: Continuation<State>) :
    Consumer<Triple<FrontPageResponse, EnergyDistributionResponse, AppReviewEnabledResponse>> {

    override fun accept(params: Triple<FrontPageResponse, EnergyDistributionResponse, AppReviewEnabledResponse>) {
        val (frontPage, energyDistributionResponse, appReviewEnabled) = params
        val state = Store.state.value!!.copy(
            home = with(frontPage) {
                // Fields come from frontPage through the with block, and lastFetched is stamped
                // with the time this consumer runs.
                State.Home(
                    animation = animation,
                    greeting = greeting,
                    description = description,
                    button = button,
                    priceBanner = currentHourPrice,
                    energyDistribution = energyDistribution,
                    bannerItems = bannerItems,
                    lastFetched = Date(),
                    campaignBanner = bannerItems.firstOrNull {
                        // The campaign banner is the first item typed CAMPAIGN, or null if none
                        // is; with items typed other, CAMPAIGN, CAMPAIGN, the second item is
                        // picked.
                        BannerItemType.CAMPAIGN == it.type
                    },
                    energyDistributionResponse = energyDistributionResponse!!,
                    inAppReviewEnabled = appReviewEnabled.appReviewEnabledPricePageAndroid,
                )
            }
        )
        Store.state.onNext(state)
        // The coroutine is resumed only after publishing, so the awaiting caller and subscribers
        // see one state.
        continuation.resume(state)
    }
}
