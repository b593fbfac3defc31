/*
 * Builds a flat, parcelable snapshot of the home screen from the store's home state. Optional
 * energy-distribution and price-banner data become strings with "" fallbacks plus presence flags,
 * so the view can bind without null checks. The secondary constructor is the only place where
 * values are derived. The Parcelable members copy those values as they are. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order, because a Parcel stores
 * no field names, so any added field has to go in at the same position in both.
 */
package com.zaldeto.zaldeto.screens.home

import android.os.Parcel
import android.os.Parcelable
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.EnergyDistributionResponse
import com.zaldeto.zaldeto.model.PriceBanner
import com.zaldeto.zaldeto.model.PriceBannerViewMode
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.network.home.HomeAnimationType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.State
import com.zaldeto.zaldeto.store.Store
import kotlinx.parcelize.parcelableCreator

/**
 * Holds display-ready values only: empty strings stand for absent data, and hasEnergyDistribution
 * and hasPriceBanner record whether the source objects existed.
 */
data class HomeViewData(
    val animation: HomeAnimationType,
    val greeting: String,
    val description: String,
    val button: ButtonAction?,
    val priceBanner: PriceBanner?,

    val greenEnergyValue: String,
    val greenEnergyUnit: String,
    val greenEnergyTimeSlot: String,
    val priceTimeSlot: String,
    val hasEnergyDistribution: Boolean,
    val hasPriceBanner: Boolean,
    val priceBannerViewMode: PriceBannerViewMode,
    val noPriceBannerBody: String,
    val price: String,
    val isNoBannerShown: Boolean,
    val greenBannerButtonText: String,
    val greenBannerHeader: String,
    val greenBannerUnit: String,
    val priceBannerHeader: String,
    val priceBannerUnit: String,
    val priceBannerButtonText: String,
    val bannerItemList: List<BannerItem>,
    val energyDistributionResponse: EnergyDistributionResponse,
    val priceBannerMeteringPointId: String?,
) : Parcelable {

    /**
     * Maps State.Home into the view fields, but isNoBannerShown is read from Store.currentState()
     * instead of the passed state. priceBannerMeteringPointId comes from the first banner item of
     * type PRICE and is null when there is none.
     */
    constructor(state: State.Home, prefsManager: PrefsManager) : this(
        animation = state.animation,
        greeting = state.greeting,
        description = state.description,
        button = state.button,
        priceBanner = state.priceBanner,

        greenEnergyValue = state.energyDistribution?.value ?: "",
        greenEnergyUnit = state.energyDistribution?.valueType ?: "",
        greenEnergyTimeSlot = state.energyDistribution?.header ?: "",
        priceTimeSlot = state.priceBanner?.header ?: "",

        hasEnergyDistribution = state.energyDistribution != null,
        hasPriceBanner = state.priceBanner != null,
        priceBannerViewMode = state.priceBanner?.bannerViewMode ?: PriceBannerViewMode.UNKNOWN,

        noPriceBannerBody = state.priceBanner?.body ?: "",
        // The shown price includes transport and taxes only if the user chose so
        price = if (prefsManager.showPriceWithTransport) {
            state.priceBanner?.valueWithTransportAndTaxes
        } else {
            // Either branch gives null when there is no price banner, and the elvis below turns
            // that into an empty string.
            state.priceBanner?.valueWithoutTransportAndTaxes
        } ?: "",
        isNoBannerShown = Selector.isSelectedDeliveryGasOnly(Store.currentState()),
        greenBannerButtonText = state.energyDistribution?.button?.label ?: "",
        greenBannerHeader = state.energyDistribution?.title ?: "",
        greenBannerUnit = state.energyDistribution?.value ?: "",
        priceBannerHeader = state.priceBanner?.title ?: "",
        priceBannerUnit = state.priceBanner?.valueType ?: "",
        priceBannerButtonText = state.priceBanner?.button?.label ?: "",
        bannerItemList = state.bannerItems,
        energyDistributionResponse = state.energyDistributionResponse,
        priceBannerMeteringPointId = state.bannerItems.find { it.type == BannerItemType.PRICE }?.meteringPointId
    )

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where the Android framework
        // looks for a Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<HomeViewData> = object : Parcelable.Creator<HomeViewData> {
            // Reads values in the order writeToParcel writes them. Each nullable object is
            // preceded by an int flag, where 0 means absent. The !! on readString assumes those
            // strings were written non-null, and only the trailing metering point id is read as
            // nullable.
            override fun createFromParcel(source: Parcel) = HomeViewData(
                animation = HomeAnimationType.valueOf(source.readString()!!),
                greeting = source.readString()!!,
                description = source.readString()!!,
                button = if (source.readInt() == 0) null else parcelableCreator<ButtonAction>().createFromParcel(source),
                priceBanner = if (source.readInt() == 0) null else PriceBanner.CREATOR.createFromParcel(source),

                greenEnergyValue = source.readString()!!,
                greenEnergyUnit = source.readString()!!,
                greenEnergyTimeSlot = source.readString()!!,
                priceTimeSlot = source.readString()!!,

                hasEnergyDistribution = source.readInt() != 0,
                hasPriceBanner = source.readInt() != 0,
                priceBannerViewMode = PriceBannerViewMode.valueOf(source.readString()!!),
                noPriceBannerBody = source.readString()!!,
                price = source.readString()!!,
                isNoBannerShown = source.readInt() != 0,
                greenBannerButtonText = source.readString()!!,
                greenBannerHeader = source.readString()!!,
                greenBannerUnit = source.readString()!!,
                priceBannerHeader = source.readString()!!,
                priceBannerUnit = source.readString()!!,
                priceBannerButtonText = source.readString()!!,
                bannerItemList = buildList {
                    // Reads the count written first, then that many items, so a count of 2
                    // consumes exactly two BannerItem records before energyDistributionResponse.
                    repeat(source.readInt()) { add(parcelableCreator<BannerItem>().createFromParcel(source)) }
                },
                energyDistributionResponse = EnergyDistributionResponse.CREATOR.createFromParcel(source),
                priceBannerMeteringPointId = source.readString()
            )

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // allows.
            override fun newArray(size: Int) = arrayOfNulls<HomeViewData>(size)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Write order here is the read order in createFromParcel, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(animation.name)
        dest.writeString(greeting)
        dest.writeString(description)
        // Writes a presence flag before the optional object, 0 for null and 1 followed by the
        // object's own data, which createFromParcel checks with readInt() == 0.
        if (button == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        }
        if (priceBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceBanner.writeToParcel(dest, flags)
        }
        dest.writeString(greenEnergyValue)
        dest.writeString(greenEnergyUnit)
        dest.writeString(greenEnergyTimeSlot)
        dest.writeString(priceTimeSlot)
        dest.writeInt(if (hasEnergyDistribution) 1 else 0)
        dest.writeInt(if (hasPriceBanner) 1 else 0)
        // Enums travel by constant name, so valueOf on the reading side needs a matching constant
        // and throws IllegalArgumentException otherwise.
        dest.writeString(priceBannerViewMode.name)
        dest.writeString(noPriceBannerBody)
        dest.writeString(price)
        dest.writeInt(if (isNoBannerShown) 1 else 0)
        dest.writeString(greenBannerButtonText)
        dest.writeString(greenBannerHeader)
        dest.writeString(greenBannerUnit)
        dest.writeString(priceBannerHeader)
        dest.writeString(priceBannerUnit)
        dest.writeString(priceBannerButtonText)
        // The size goes first so the reader knows how many items to read back.
        dest.writeInt(bannerItemList.size)
        bannerItemList.forEach { it.writeToParcel(dest, flags) }
        energyDistributionResponse.writeToParcel(dest, flags)
        // Written last and allowed to be null, since writeString accepts null and readString
        // returns it unchanged.
        dest.writeString(priceBannerMeteringPointId)
    }
}
