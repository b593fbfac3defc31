/*
 * Renders the home screen as a RecyclerView list and forwards user actions to HomeViewModel
 * through its input subject. On bind it builds the adapter, registers banner click navigation,
 * schedules a delayed biometric and consent check, wires the profile and address controls and
 * requests the intro screen. Each FrontPageDataFetched output rebuilds the whole list in a fixed
 * order: expo item, energy distribution banner, then the banner manager's items. Attaching the
 * view and a FromPrice callback both ask the view model to refresh.
 */
package com.zaldeto.zaldeto.screens.home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewCustomSelectorBinding
import com.zaldeto.zaldeto.databinding.ViewHomeBinding
import com.zaldeto.zaldeto.managers.BannerManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.home.BannerItemType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.home.energydistributionandpricebanners.EnergyDistributionAndPriceInfoBannerItem
import com.zaldeto.zaldeto.screens.home.expo.ExpoItem
import com.zaldeto.zaldeto.util.CustomListAnimator
import com.bluelinelabs.conductor.Controller
import com.jakewharton.rxbinding4.view.clicks
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StatusBarColor(colorInt = R.color.blue_ribbon)
class HomeView :
    BaseView<ViewHomeBinding, HomeViewModel>(ViewHomeBinding::inflate),
    KoinComponent {

    private val prefsManager by inject<PrefsManager>()
    private val bannerManager by inject<BannerManager>()
    private var mergeBinding: ViewCustomSelectorBinding? = null

    /**
     * renderData reads this, so setupAdapter must run before any FrontPageDataFetched output is
     * handled.
     */
    private lateinit var adapter: GroupAdapter<GroupieViewHolder<*>>

    override fun setViewModel() = HomeViewModel()

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is HomeViewModel.Output.FrontPageDataFetched -> renderData(
                output.homeViewData,
                output.isCampaignBannerShown
            )
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        mergeBinding = ViewCustomSelectorBinding.bind(binding.root)

        // RETAIN_DETACH keeps the view across detach, so on reattach only onAttach runs, not
        // onViewBound.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        setupAdapter()
        // Maps each banner type to the tracking event logged when that banner is tapped and routed
        // through viewModel.routing.
        bannerManager.setBannerNavigation(
            viewModel.routing, mapOf(
                BannerItemType.PRICE to TrackingEvent.FrontPageScreenCheckPricesEvent,
                BannerItemType.TIP to TrackingEvent.FrontPageScreenSeeConsumtionEvent,
                BannerItemType.CAMPAIGN to TrackingEvent.FrontPageScreenCampaignClicked()
            )
        )

        // Emits once after one second; observeOn moves the dialog routing and consent input onto
        // the main thread.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openBiometricDialog()

                // The consent view is requested only while consent has not been given.
                if (!prefsManager.isConsentGiven) {
                    viewModel.input.onNext(HomeViewModel.Input.OpenConsentView)
                }
            }
        binding.profileButton
            .setOnClickListener {
                (viewModel.input.onNext(HomeViewModel.Input.LogoutClicked))
            }
        binding.addressPicker.setBackgroundResource(R.color.blue_ribbon)
        // The click stream itself is handed over, so the view model subscribes to address picker
        // taps.
        viewModel.input.onNext(
            HomeViewModel.Input.AddressSelectorClicked(
                binding.addressPicker.clicks()
            )
        )
        // IntroScreen is also sent again after the one-second delay, from either branch of
        // openBiometricDialog.
        viewModel.input.onNext(HomeViewModel.Input.IntroScreen)
        track(TrackingScreen.FrontPageScreen)
    }

    private fun setupAdapter() {
        adapter = GroupAdapter()

        binding.homeRecyclerView.adapter = adapter
        binding.homeRecyclerView.itemAnimator = CustomListAnimator()
        binding.homeRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
    }

    /**
     * For example, two bindable banners give a list of four items: expo, energy distribution, then
     * the two banners.
     */
    private fun renderData(viewData: HomeViewData, isCampaignBannerShown: Boolean) {
        val itemList = arrayListOf<Group>()
        // Index 0 on an empty list is the same as appending; it keeps the expo item at the top.
        itemList.add(
            0,
            ExpoItem(
                viewData.animation,
                viewData.greeting,
                viewData.description,
                viewData.button,
                viewModel
            )
        )

        itemList.add(EnergyDistributionAndPriceInfoBannerItem(viewData, viewModel))
        itemList.addAll(bannerManager.getBindableBannerItems(viewData.bannerItemList))

        // The first render fills the empty adapter with updateAsync; later renders clear and
        // re-add every item, replacing the list wholesale.
        if (adapter.itemCount == 0) adapter.updateAsync(itemList)
        else {
            adapter.clear()
            adapter.addAll(itemList)
        }
    }

    private fun openBiometricDialog() {
        // The dialog needs all three flags: first onboarding, first home visit, biometrics off.
        // Clearing the two first-time flags shows it only once.
        if (prefsManager.onboardingFirstTime
            && prefsManager.homeFirstTime
            && !prefsManager.enableBiometric
        ) {
            viewModel.routing.onNext(Routing.BiometricDialog())
            prefsManager.homeFirstTime = false
            prefsManager.onboardingFirstTime = false
            viewModel.input.onNext(HomeViewModel.Input.IntroScreen)
        } else {
            viewModel.input.onNext(HomeViewModel.Input.IntroScreen)
        }
    }

    override fun callback(data: Any?) {
        super.callback(data)
        // Only the FromPrice marker triggers a view update; any other data goes only to the base
        // callback.
        if (data is FromPrice) viewModel.input.onNext(HomeViewModel.Input.UpdateView)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Sent on every attach, including each reattach of the retained view.
        viewModel.input.onNext(HomeViewModel.Input.UpdateViewOnceAnHour)
    }

    /**
     * Marker object passed as callback data and matched by type in callback.
     */
    object FromPrice
}
