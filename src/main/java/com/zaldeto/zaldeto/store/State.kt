/*
 * Holds the app's whole UI state as one immutable tree of data classes, with a nested class for
 * each screen's content next to the raw network responses. Every top-level property has a default,
 * so State() is a valid starting value with no errors, no loading and no screen loaded. Changes
 * are made by building a new instance with copy(), which keeps every property not named. Because
 * these are data classes, two states compare equal when all their properties match, nested ones
 * included.
 */
package com.zaldeto.zaldeto.store

import com.zaldeto.zaldeto.model.AppReviewEnabledResponse
import com.zaldeto.zaldeto.model.BillingResponse
import com.zaldeto.zaldeto.model.CompareConsumptionBannerResponse
import com.zaldeto.zaldeto.model.ConsumptionDataForType
import com.zaldeto.zaldeto.model.EnergyDistributionResponse
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.FuturePaymentMethod
import com.zaldeto.zaldeto.model.GasTableResponse
import com.zaldeto.zaldeto.model.HelperPage
import com.zaldeto.zaldeto.model.InfoBox
import com.zaldeto.zaldeto.model.PaymentInvoice
import com.zaldeto.zaldeto.model.PaymentLabel
import com.zaldeto.zaldeto.model.PaymentMethod
import com.zaldeto.zaldeto.model.PriceBanner
import com.zaldeto.zaldeto.model.ViewMode
import com.zaldeto.zaldeto.model.network.co2.SaveCo2PageResponse
import com.zaldeto.zaldeto.model.network.contract.ContractPageResponse
import com.zaldeto.zaldeto.model.network.contract.DetailsLabel
import com.zaldeto.zaldeto.model.network.contract.StatusInformation
import com.zaldeto.zaldeto.model.network.home.BannerItem
import com.zaldeto.zaldeto.model.network.home.EnergyDistributionBanner
import com.zaldeto.zaldeto.model.network.home.FrontPageResponse
import com.zaldeto.zaldeto.model.network.home.HomeAnimationType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.types.ConsumptionIntervalType
import com.zaldeto.zaldeto.model.types.EnergyType
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.contentpage.ContentTypeParser
import com.zaldeto.zaldeto.screens.dropdownpicker.ConsumptionPriceType
import com.zaldeto.zaldeto.store.profile.Profile
import java.util.Date
import com.zaldeto.zaldeto.model.network.contract.Contract as ApiContract

/**
 * errors is a Map keyed by String, so it holds at most one message per key. The screen sections
 * stay null until set, and selectedConsumptionPriceType starts as KWH rather than null.
 */
data class State(
    val errors: Map<String, ErrorMessage> = emptyMap(),
    val loadingType: LoadingType? = null,
    val selectedDelivery: Profile.Delivery? = null,
    val selectedFuelType: EnergyType? = null,
    val selectedConsumptionPriceType: ConsumptionPriceType = ConsumptionPriceType.KWH,
    val consumption: Consumption? = null,
    val payment: Payment? = null,
    val home: Home? = null,
    val saveCo2: SaveCo2? = null,
    val profile: Profile? = null,
    val contract: Contract? = null,
    val help: Help? = null,
    val frontPage: FrontPageResponse? = null,
    val energyDistribution: EnergyDistributionResponse? = null,
    val appReviewEnabled: AppReviewEnabledResponse? = null,
    val paymentPage: BillingResponse? = null,
    val contractPage: ContractPageResponse? = null
) {

    /**
     * Pairs an optional label with the routing target it leads to; the target is required even
     * when the label is null.
     */
    data class Button(
        val label: String?,
        val target: RoutingTarget
    )

    /**
     * scrollPosition is declared var, so it can be changed on an existing instance without copy(),
     * and it still takes part in equals and hashCode like the other properties. byType defaults to
     * empty, so a lookup for selectedIntervalType can return null.
     */
    data class Consumption(
        var scrollPosition: Int?,
        val byType: Map<ConsumptionIntervalType, ConsumptionDataForType> = emptyMap(),
        val selectedIntervalType: ConsumptionIntervalType,
        val compareByYear: Boolean = false,
        val compareByPrice: Boolean = false,
        val defaultIntervalType: ConsumptionIntervalType,
        val isViewReset: Boolean = false,
        val dropdownDkk: String,
        val dropdownConsumption: String,
        val gasTableResponse: GasTableResponse? = null,
        val compareConsumptionBannerResponse: CompareConsumptionBannerResponse?,
        val compareConsumptionBannerState: CompareConsumptionBannerState?
    )

    /**
     * Both values are nullable, so a banner state can record a scroll position without an interval
     * type, or the reverse.
     */
    data class CompareConsumptionBannerState(
        val nestedScrollViewPosition: Int?,
        val selectedConsumptionIntervalType: ConsumptionIntervalType?
    )

    /**
     * Each of the four payment methods is optional, while meteringPointId and the three text
     * labels are always required.
     */
    data class PaymentMethodPage(
        val backButton: String,
        val header: String,
        val title: String,
        val creditCard: PaymentMethod?,
        val paymentService: PaymentMethod?,
        val fiCard: PaymentMethod?,
        val mobilePay: PaymentMethod?,
        val meteringPointId: String,
        val viewMode: ViewMode?,
        val url: String?,
        val helperPage: HelperPage?
    )

    /**
     * Counts and button texts are Strings, not numbers. infoBoxes may be null, which is distinct
     * from an empty list, and paymentMethodPage is null unless supplied.
     */
    data class Payment(
        val unpaidInvoiceCount: String,
        val body: String?,
        val unpaidHeader: String,
        val paidHeader: String,
        val futurePaymentMethods: List<FuturePaymentMethod>,
        val viewInvoiceButton: String,
        val viewDunningLetterButton: String,
        val viewInvoiceBackButton: String,
        val viewInvoicePermissionHeader: String,
        val viewInvoicePermissionDescription: String,
        val viewInvoicePermissionButton: String,
        val labels: PaymentLabel,
        val invoices: List<PaymentInvoice>,
        val paymentMethodPage: PaymentMethodPage? = null,
        val infoBoxes: List<InfoBox>?
    )

    /**
     * Keeps help pages in a List of fuel type entries, so order is kept and finding the page for
     * one EnergyType means searching by fuelType.
     */
    data class Help(
        val fuelTypes: List<HelpPageFuelTypes>
    ) {
        // html is optional, while content is always a list of parsed page content, possibly empty.
        data class HelpPageContents(
            val header: String,
            val html: String?,
            val content: List<ContentTypeParser.PageContent>
        )

        data class HelpPageFuelTypes(
            val fuelType: EnergyType,
            val content: HelpPageContents
        )
    }

    /**
     * lastFetched defaults to the moment the instance is built, and copy() passes the current
     * value, so a copied Home keeps the original fetch time unless a new Date is given. Unlike the
     * two banner fields, energyDistributionResponse is required.
     */
    data class Home(
        val animation: HomeAnimationType,
        val greeting: String,
        val description: String,
        val button: ButtonAction?,
        val priceBanner: PriceBanner? = null,
        val energyDistribution: EnergyDistributionBanner? = null,
        val bannerItems: List<BannerItem>,
        val lastFetched: Date = Date(),
        val campaignBanner: BannerItem?,
        val energyDistributionResponse: EnergyDistributionResponse,
        val inAppReviewEnabled: Boolean
    )

    /**
     * Wraps the CO2 page response so the state tree holds it under its own type.
     */
    data class SaveCo2(val saveCo2PageResponse: SaveCo2PageResponse)

    /**
     * The import alias ApiContract is needed because this nested Contract has the same simple name
     * as the network model, and contracts holds that network type. Only the active count and
     * header are required; the future and inactive counts and headers are nullable.
     */
    data class Contract(
        val activeContractCount: String,
        val activeContractHeader: String,
        val futureContractHeader: String?,
        val inactiveContractHeader: String?,
        val productLabel: String,
        val startDateLabel: String,
        val endDateLabel: String,
        val statusInformation: StatusInformation,
        val detailsLabel: DetailsLabel?,
        val contracts: List<ApiContract>,
        val futureContractCount: String?,
        val inactiveContractCount: String?
    )
}
