/*
 * Renders one list row holding a price banner and an energy-distribution banner, filled from a
 * HomeViewData snapshot, and sends their button clicks to HomeViewModel's input subject. bind sets
 * visibility, margins and text right away. It also registers callbacks on the root that run after
 * layout, read both banners' measured heights and adjust top margins and height so the pair lines
 * up. Clicks are throttled and pushed as HomeViewModel.Input events. BannerType only records which
 * banner measured taller inside that callback.
 */
package com.zaldeto.zaldeto.screens.home.energydistributionandpricebanners

import android.view.View

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.customviews.Banner
import com.zaldeto.zaldeto.databinding.ItemEnergyDistributionAndPriceBannerBinding
import com.zaldeto.zaldeto.model.PriceBannerViewMode
import com.zaldeto.zaldeto.screens.home.HomeViewData
import com.zaldeto.zaldeto.screens.home.HomeViewModel
import com.zaldeto.zaldeto.util.getContext
import com.xwray.groupie.viewbinding.BindableItem

import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured
import dk.adaptmobile.amkotlinutil.extensions.dpToPixels
import dk.adaptmobile.amkotlinutil.extensions.setMargins
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * Groupie item that keeps the same homeViewData and viewModel for its whole life, so every bind
 * renders the same snapshot.
 */
class EnergyDistributionAndPriceInfoBannerItem(
    private val homeViewData: HomeViewData,
    private val viewModel: HomeViewModel
) :
    BindableItem<ItemEnergyDistributionAndPriceBannerBinding>() {

    /**
     * Worked out once when the item is built. It is true only when both banner flags are set, and
     * it gates the side-by-side margins and the height-matching branch.
     */
    private val isBothBannerShown = homeViewData.hasEnergyDistribution && homeViewData.hasPriceBanner

    /**
     * All three spacing constants are 0, so every setMargins call here passes 0 pixels and the
     * price banner height correction subtracts nothing.
     */
    companion object {
        const val START_END_MARGIN_IN_DP = 0
        const val BANNER_BOTTOM_PADDING_IN_DP = 0
        const val BANNER_ITEM_DISTANCE_IN_DP = 0
    }

    override fun bind(viewHolder: ItemEnergyDistributionAndPriceBannerBinding, position: Int) {
        with(viewHolder) {
            // The unit is made visible only when the banner's bannerType maps to EnergyBanner.
            // Otherwise setUnitVisible keeps whatever the view already had.
            if (Banner.GreenBannerType.from(energyDistributionBanner.bannerType) == Banner.GreenBannerType.EnergyBanner) {
                energyDistributionBanner.setUnitVisible = true
            }
            // Once measured, offset the shorter banner so both banners line up at the same height
            root.afterLatestMeasured {
                if (isBothBannerShown) {
                    energyDistributionBanner.header = homeViewData.greenBannerHeader

                    // heightDiff is signed. For example, with price 300 px and energy 260 px it is
                    // 40, Price is the larger banner, and the energy banner value moves down 40
                    // px. A tie picks Price, and abs(0) adds no margin.
                    val heightDiff = priceBanner.height - energyDistributionBanner.height
                    val largerBanner =
                        if (priceBanner.height >= energyDistributionBanner.height) {
                            BannerType.Price
                        } else {
                            BannerType.GreenEnergy
                        }

                    energyDistributionBanner.setBannerButtonCentered()
                    priceBanner.setBannerButtonCentered()

                    // Only the WITHPRICE and TEXT modes adjust margins. Any other mode skips
                    // straight to the height assignment.
                    when(homeViewData.priceBannerViewMode) {
                        PriceBannerViewMode.WITHPRICE -> {
                            if (largerBanner == BannerType.GreenEnergy) {
                                priceBanner.setBannerValueTopMargin(abs(heightDiff))
                            } else if (largerBanner == BannerType.Price) {
                                energyDistributionBanner.setBannerValueTopMargin(
                                    abs(heightDiff)
                                )
                            }
                        }
                        PriceBannerViewMode.TEXT -> {
                            priceBanner.setPriceBannerToNoPrice()
                            priceBanner.setTextPriceBannerButtonConstraints()
                            priceBanner.requestLayout()
                            // largerBanner was chosen from the heights read before the switch to
                            // the no-price layout. Here the difference is read again and applied
                            // to the button margin, not the value margin.
                            val priceDiff = priceBanner.height - energyDistributionBanner.height
                            if (largerBanner == BannerType.GreenEnergy) {
                                priceBanner.setBannerButtonTopMargin(
                                    abs(priceDiff)
                                )
                            } else if (largerBanner == BannerType.Price) {
                                energyDistributionBanner.setBannerValueTopMargin(
                                    abs(priceDiff)
                                )
                            }
                        }
                        else -> {}
                    }
                    // The price banner's height is forced to the energy banner's height minus the
                    // bottom padding. Because that padding is 0, both banners end up equally tall.
                    priceBanner.height = energyDistributionBanner.height - BANNER_BOTTOM_PADDING_IN_DP.dpToPixels(getContext()).toInt()
                } else {
                    energyDistributionBanner.header = homeViewData.greenBannerHeader
                }
            }

            // isNoBannerShown hides each banner even when its own flag is set.
            priceBanner.visibleIf(
                needTo = homeViewData.hasPriceBanner && !homeViewData.isNoBannerShown
            )
            energyDistributionBanner.visibleIf(
                needTo = homeViewData.hasEnergyDistribution && !homeViewData.isNoBannerShown
            )

            if (isBothBannerShown) {
                showPriceAndEnergyDistributionBanner(viewHolder)
            }

            // When only the price banner is shown in TEXT mode, full-width constraints and fixed
            // 16/16/20 dp spacing are applied after measurement.
            if (!homeViewData.hasEnergyDistribution) {
                if (homeViewData.priceBannerViewMode == PriceBannerViewMode.TEXT) {
                    root.afterLatestMeasured {
                        priceBanner.setFullWidthTextBannerConstraints()
                        priceBanner.setBannerNoPriceBodyTopMargin(16.dpToPixels(getContext()).toInt())
                        priceBanner.setBannerButtonTopMargin(16.dpToPixels(getContext()).toInt())
                        priceBanner.setSpacerHeight(20.dpToPixels(getContext()).toInt())
                    }
                }
                priceBanner.setMargins(
                    (START_END_MARGIN_IN_DP).dpToPixels(getContext()).toInt(),
                    0,
                    (START_END_MARGIN_IN_DP).dpToPixels(getContext()).toInt(),
                    0
                )
            }

            // A lone energy banner gets the same start and end margins as a lone price banner.
            if (!homeViewData.hasPriceBanner) {
                energyDistributionBanner.setMargins(
                    (START_END_MARGIN_IN_DP).dpToPixels(getContext()).toInt(),
                    0,
                    (START_END_MARGIN_IN_DP).dpToPixels(getContext()).toInt(),
                    0
                )
            }

            priceBanner.header = homeViewData.priceBannerHeader
            priceBanner.buttonText = homeViewData.priceBannerButtonText
            // Only WITHPRICE and TEXT fill in content. Other modes leave the price banner's value,
            // unit and body fields as they were.
            when (homeViewData.priceBannerViewMode) {
                PriceBannerViewMode.WITHPRICE -> {
                    priceBanner.bannerValue = homeViewData.price
                    priceBanner.timeSlot = homeViewData.priceTimeSlot
                    priceBanner.unit = homeViewData.priceBannerUnit
                }
                PriceBannerViewMode.TEXT -> {
                    priceBanner.noPriceBody = homeViewData.noPriceBannerBody
                    priceBanner.noPriceHeader = homeViewData.priceBannerHeader
                    priceBanner.setPriceBannerToNoPrice()
                    priceBanner.requestLayout()
                }
                else -> {}
            }

            energyDistributionBanner.bannerValue = homeViewData.greenEnergyValue
            energyDistributionBanner.timeSlot = homeViewData.greenEnergyTimeSlot
            energyDistributionBanner.buttonText = homeViewData.greenBannerButtonText
            energyDistributionBanner.unit = homeViewData.greenEnergyUnit

            // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
            // double tap sends one GreenEnergyBannerClicked.
            energyDistributionBanner.onButtonClick()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeBy {
                    viewModel.input.onNext(HomeViewModel.Input.GreenEnergyBannerClicked)
                }

            // The price button click is wired only when the banner has a button target. When the
            // click fires, the event reads its fields from homeViewData.priceBanner again.
            val buttonTarget = homeViewData.priceBanner?.button?.target

            buttonTarget?.let {
                priceBanner.onButtonClick()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeBy {
                        viewModel.input.onNext(
                            HomeViewModel.Input.CurrentHourPriceBannerClicked(
                                homeViewData.priceBanner.button.target,
                                homeViewData.priceBanner.button.url,
                                homeViewData.priceBanner.button.id,
                                homeViewData.priceBanner.meteringPointId,
                                homeViewData.priceBanner.button.formId
                            )
                        )
                    }
            }
        }
    }

    /**
     * Runs only when both banners show. It sets spacing between them and outer end margins for the
     * side-by-side layout.
     */
    private fun showPriceAndEnergyDistributionBanner(
        viewHolder: ItemEnergyDistributionAndPriceBannerBinding,
    ) {
        with(viewHolder) {
            energyDistributionBanner.setMargins(
                (BANNER_ITEM_DISTANCE_IN_DP).dpToPixels(getContext()).toInt(),
                0,
                (START_END_MARGIN_IN_DP).dpToPixels(getContext()).toInt(),
                0
            )
            priceBanner.setMargins(
                0,
                0,
                (START_END_MARGIN_IN_DP).dpToPixels(getContext()).toInt(),
                0
            )
        }
    }

    /**
     * Groupie calls this to bind the row view inflated from getLayout's resource.
     */
    override fun initializeViewBinding(view: View) =
        ItemEnergyDistributionAndPriceBannerBinding.bind(view)

    override fun getLayout(): Int {
        return R.layout.item_energy_distribution_and_price_banner
    }

    /**
     * Two-case marker set inside the post-measure callback. It picks which banner receives the
     * extra top margin.
     */
    sealed class BannerType {
        object Price : BannerType()
        object GreenEnergy : BannerType()
    }
}
