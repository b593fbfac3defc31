/*
 * Runs the home screen: on creation it marks the user onboarded, subscribes to the store so that
 * each state holding home data emits a FrontPageDataFetched output, and lets the marketing manager
 * route to a marketing dialog. UI events arrive in handleInput, where most branches log a tracking
 * event and push a Routing destination onto the routing subject. Refresh inputs call
 * actions.updateHome and setDeviceInformation on the main dispatcher when no home data has been
 * fetched yet or isNewHourStarted reports true for lastFetched. Campaign banner visibility lives
 * in prefsManager.campaignBannerExpiration: a new title resets that record, and its display count
 * drops by one at most once per hour-long session.
 */
package com.zaldeto.zaldeto.screens.home

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.DeviceInformationManager
import com.zaldeto.zaldeto.managers.InAppReviewManager
import com.zaldeto.zaldeto.managers.MarketingManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.CampaignBannerExpiration
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.model.types.ButtonAction
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.bottomnavigation.TabNavigationType
import com.zaldeto.zaldeto.screens.dropdownpicker.DropDownPickerType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.isNewHourStarted
import com.zaldeto.zaldeto.util.navigateOnButtonClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools

class HomeViewModel : BaseViewModel(), KoinComponent {
    sealed class Input : IInput {
        object LogoutClicked : Input()

        /**
         * Carries a click stream, not a single click: handleInput subscribes once and keeps the
         * subscription in disposeBag, so every later click routes to the address picker until the
         * bag is disposed.
         */
        class AddressSelectorClicked(val clicks: Observable<Unit>) : Input()

        object GreenEnergyBannerClicked : Input()

        object UpdateViewOnceAnHour : Input()

        object UpdateView : Input()

        class ActionClick(
            val label : String?,
            val target: RoutingTarget?,
            val url: String? = null,
            val contentId: String? = null,
            val formId: Int?
        ) : Input()

        class CurrentHourPriceBannerClicked(
            val target: RoutingTarget,
            val url: String? = null,
            val contentId: String? = null,
            val meteringPointId: String?,
            val formId: Int?

        ) : Input()

        /**
         * IntroScreen and PushDialog implement IInput directly rather than Input, yet handleInput
         * still matches them because its when runs over IInput.
         */
        object IntroScreen : IInput

        object OpenConsentView : Input()

        object PushDialog : IInput
    }

    sealed class Output : IOutput {
        /**
         * isCampaignBannerShown is worked out at emission time and can update the stored banner
         * record as it does so.
         */
        data class FrontPageDataFetched(val homeViewData: HomeViewData, val isCampaignBannerShown: Boolean) : Output()
    }

    private val prefsManager: PrefsManager by inject()
    private val deviceInformationManager: DeviceInformationManager by inject()
    private val marketingManager: MarketingManager by inject()

    var onBannerClickListener: ((ButtonAction, String, BannerItemType) -> Unit)? = null

    init {
        // Reaching this view model is what sets the onboarded flag in preferences.
        prefsManager.isOnboarded = true
        // The store is subscribed before any refresh input arrives, so both the current home data
        // and later updates reach output.
        getFrontPageData()
        marketingManager.showMarketingDialogIfNeeded {
            routing.onNext(Routing.Marketing(it))
        }
    }

    override fun handleInput(input: IInput) {
        when (input) {
            Input.LogoutClicked -> {
                track(TrackingEvent.FrontPageScreenMenuEvent)
                routing.onNext(Routing.Profile.ProfileScreen())
            }

            is Input.ActionClick -> {
                // Button actions pass no metering point, unlike CurrentHourPriceBannerClicked
                // below.
                navigateOnButtonClick(
                    routing = routing,
                    label = input.label,
                    target = input.target,
                    url = input.url,
                    contentId = input.contentId,
                    meteringPointId = null,
                    formId = input.formId
                )
            }

            is Input.AddressSelectorClicked -> {
                // Each emission of the supplied stream logs the edit-address event and opens the
                // address dropdown.
                input.clicks.subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        track(TrackingEvent.FrontPageScreenEditAddressEvent)
                        routing.onNext(Routing.DropdownPicker(DropDownPickerType.ADDRESS))
                    }
                    .addTo(disposeBag)
            }

            Input.GreenEnergyBannerClicked -> {
                track(TrackingEvent.FrontPageScreenSeeForecast)
                routing.onNext(Routing.TabNavigation(TabNavigationType.SAVECO2))
            }

            is Input.CurrentHourPriceBannerClicked -> {
                navigateOnButtonClick(
                    routing = routing,
                    label = null,
                    target = input.target,
                    url = input.url,
                    contentId = input.contentId,
                    meteringPointId = input.meteringPointId,
                    formId = input.formId
                )

                // Tracking runs after navigation. Payment, contract and change-password targets
                // log a screen, not an event, and any other target navigates without being
                // tracked.
                when (input.target) {
                    RoutingTarget.PRICE_PAGE -> track(TrackingEvent.FrontPageScreenCheckPricesCurrentHour)
                    RoutingTarget.CONSUMPTION_PAGE -> track(TrackingEvent.FrontPageScreenSeeConsumtionEvent)
                    RoutingTarget.PAYMENT_PAGE -> track(TrackingScreen.PaymentScreen)
                    RoutingTarget.CONTRACT_PAGE -> track(TrackingScreen.AgreementsScreen)
                    RoutingTarget.CHANGE_PASSWORD -> track(TrackingScreen.ChangePasswordScreen)
                    RoutingTarget.ENERGY_DISTRIBUTION -> track(TrackingEvent.FrontPageScreenSeeForecast)

                    else -> { }
                }
            }

            is Input.UpdateViewOnceAnHour -> {
                updateBannerDataOnceAnHour()
                setDeviceInformationEachSession()
            }

            Input.UpdateView -> {
                updateView()
            }

            is Input.IntroScreen -> {
                // The intro is scheduled only when the Selector flag is on; openIntroScreen then
                // also checks hasIntroDialogShown.
                if (Selector.isIntroScreenEnabled())
                    openIntroScreen()
            }

            is Input.OpenConsentView -> {
                // Opens consent with its first two arguments null and Home recorded as the origin.
                routing.onNext(
                    Routing.Consent(
                        null,
                        null,
                        consentViewOpenedFrom = ConsentViewOpenedFrom.Home
                    )
                )
            }

            Input.PushDialog -> {
                routing.onNext(Routing.PushDialog())
            }
        }
    }

    private fun getFrontPageData() {
        // States whose home is null emit nothing. The second subscribe argument handles stream
        // errors.
        Store.connect(HomeViewModelGetFrontPageDataMapStateToHomeClosure, disposeBag)
            .subscribe( {
                it.home?.let { home ->
                    output.onNext(Output.FrontPageDataFetched(
                        HomeViewData(home, prefsManager),
                        isCampaignBannerShown(home.campaignBanner?.title, home.campaignBanner?.displays)
                    ))
                }
            }, HomeViewModelGetFrontPageDataClosure2)
    }

    private fun updateView() {
        // GlobalScope is not tied to this view model, so the refresh and review attempt go on
        // after the screen is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            delay(700)
            actions.updateHome()
            // Home is read again only after updateHome has been called, and InAppReviewManager is
            // fetched from Koin's root scope only when the review flag is enabled.
            Store.currentState().home?.let {
                if (it.inAppReviewEnabled) {
                    val inAppReviewManager = KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get<InAppReviewManager>()
                    inAppReviewManager.attemptInAppReviewLaunch()
                }
            }
        }
    }

    private fun updateBannerDataOnceAnHour() {
        val updatedTime: Date? = Store.currentState().home?.lastFetched

        // A null lastFetched means home data has never arrived, so it is refreshed straight away
        // without checking the hour. The async result is never awaited.
        if (updatedTime == null) {
            GlobalScope.async(Dispatchers.Main) { actions.updateHome() }
            return
        }

        if (isNewHourStarted(updatedTime)) {
            GlobalScope.async(Dispatchers.Main) { actions.updateHome() }
        }
    }

    private fun setDeviceInformationEachSession() {
        // Session expiry is the stored banner record's lastDisplayDateInMillis plus one hour. For
        // example, a last display at 10:00 gives expiry at 11:00, and a call at 11:05 sends device
        // information here.
        val sessionExpiration = calculateSessionExpiration(prefsManager.campaignBannerExpiration)

        val updatedTime: Date? = Store.currentState().home?.lastFetched

        // This call runs synchronously, while the lastFetched checks below dispatch their own
        // calls on the main dispatcher, independent of this one.
        if (System.currentTimeMillis() > sessionExpiration) {
             deviceInformationManager.setDeviceInformation()
        }

        if (updatedTime == null) {
            GlobalScope.async(Dispatchers.Main) { deviceInformationManager.setDeviceInformation() }
            return
        }

        if (isNewHourStarted(updatedTime)) {
            GlobalScope.async(Dispatchers.Main) { deviceInformationManager.setDeviceInformation() }
        }
    }

    private fun isCampaignBannerShown(currentCampaignBannerTitle: String?, maxDisplays: Int?): Boolean {
        // With no campaign title the banner is hidden and the stored record is left unchanged.
        if (currentCampaignBannerTitle == null) return false
        val currentDate = Date()

        // Copies the stored fields so the comparison and the later decrement start from the same
        // snapshot.
        var campaignBannerExpirationCache = CampaignBannerExpiration(
            campaignTitle = prefsManager.campaignBannerExpiration.campaignTitle,
            remainingDisplays = prefsManager.campaignBannerExpiration.remainingDisplays,
            lastDisplayDateInMillis = prefsManager.campaignBannerExpiration.lastDisplayDateInMillis
        )

        // A changed title starts a fresh record with maxDisplays and the current time, so a new
        // campaign gets its own count and its own hour.
        if (campaignBannerExpirationCache.campaignTitle != currentCampaignBannerTitle) {
            campaignBannerExpirationCache = CampaignBannerExpiration(currentCampaignBannerTitle, maxDisplays, System.currentTimeMillis())
            prefsManager.campaignBannerExpiration = campaignBannerExpirationCache
        }
        val sessionExpirationTimeMillis = calculateSessionExpiration(campaignBannerExpirationCache)
        // Visibility comes from the stored count before this call's decrement: null means
        // unlimited. A count of 1 shows the banner now, then becomes 0 if the hour has passed,
        // which hides it on later calls.
        val isCampaignBannerShown = prefsManager.campaignBannerExpiration.remainingDisplays.let { it == null || it > 0 }

        calculateRemainingDisplays(sessionExpirationTimeMillis, campaignBannerExpirationCache, currentCampaignBannerTitle, currentDate)

        return isCampaignBannerShown
    }

    private fun calculateSessionExpiration(campaignBannerExpirationCache: CampaignBannerExpiration): Long {
        // 3,600,000 ms is one hour.
        return campaignBannerExpirationCache.lastDisplayDateInMillis + 3600000
    }

    private fun calculateRemainingDisplays(sessionExpirationTime: Long, campaignBannerExpirationCache: CampaignBannerExpiration, currentCampaignBannerTitle: String, currentDate: Date) {
        val currentSessionTimeMillis = System.currentTimeMillis()

        // Only after the hour has passed is the record rewritten, with one display fewer and the
        // current time as the new start. A null count stays null because dec is reached through ?.
        // For example, a count of 3 becomes 2.
        if (System.currentTimeMillis() > sessionExpirationTime) {
            prefsManager.campaignBannerExpiration = CampaignBannerExpiration(
                currentCampaignBannerTitle,
                campaignBannerExpirationCache.remainingDisplays?.dec(),
                currentSessionTimeMillis
            )
        }
    }

    private fun openIntroScreen() {
        // Waits one second, then delivers on the main thread.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The flag is read when the timer fires, not when it is scheduled, so a dialog
                // marked as shown in the meantime is not routed again.
                if (!prefsManager.hasIntroDialogShown) {
                    routing.onNext(Routing.IntroDialog(false))
                }
            }
    }
}
