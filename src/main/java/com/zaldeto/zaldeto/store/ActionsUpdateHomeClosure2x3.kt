/*
 * Serves as the success callback of an Rx subscription that delivers the front page, energy
 * distribution and app review flag together. It builds a new Home section from them, publishes the
 * updated state on Store.state and then resumes the suspended coroutine with that same state.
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

internal class ActionsUpdateHomeClosure2x3(
	private val continuation: Continuation<State>
) : Consumer<Triple<FrontPageResponse, EnergyDistributionResponse?, AppReviewEnabledResponse>> {
	override fun accept(
		triple: Triple<FrontPageResponse, EnergyDistributionResponse?, AppReviewEnabledResponse>
	) {
		val response = triple.first
		val energyDistributionResponse = triple.second
		val appReviewEnabledResponse = triple.third

		// Copies the current store state so every section other than home stays as it was;
		// lastFetched records when the response was handled.
		val newState = Store.currentState().copy(
			home = State.Home(
				animation = response.animation,
				greeting = response.greeting,
				description = response.description,
				button = response.button,
				priceBanner = response.currentHourPrice,
				energyDistribution = response.energyDistribution,
				bannerItems = response.bannerItems,
				lastFetched = Date(),
				campaignBanner = response.bannerItems.filter {
					// The campaign banner is the first banner item of type CAMPAIGN, or null when
					// there is none.
					it.type == BannerItemType.CAMPAIGN
				}.firstOrNull(),
				energyDistributionResponse = energyDistributionResponse!!,
				inAppReviewEnabled = appReviewEnabledResponse
					.appReviewEnabledPricePageAndroid
			)
		)

		// Subscribers receive the new state before the waiting coroutine continues, so both see
		// the same value.
		Store.state.onNext(newState)
		continuation.resume(newState)
	}
}
