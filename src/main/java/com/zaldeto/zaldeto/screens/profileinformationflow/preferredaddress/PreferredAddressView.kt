/*
 * Shows a screen where the user picks one delivery address from a radio group, driven by outputs
 * from the view model. DataFetched builds the intro text and one radio button per delivery, then
 * sets up the toolbar and bottom bar. AddressSelectionChange only refreshes those buttons.
 * Selections, next clicks, toolbar navigation and hardware back are pushed into viewModel.input,
 * while skip goes straight to viewModel.routing. indexMap and addressIndex are filled by
 * renderPage and read later by the toolbar click for tracking.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.preferredaddress

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.CustomRadioButton
import com.zaldeto.zaldeto.databinding.ViewPreferredAddressBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import org.koin.core.component.inject

@StatusBarColor(colorInt = R.color.alabaster_off_white)
class PreferredAddressView() :
    BaseView<ViewPreferredAddressBinding, PreferredAddressViewModel>(ViewPreferredAddressBinding::inflate) {

    /**
     * Set by the secondary constructor and read when setViewModel builds the view model.
     */
    private var targetId: Int by ArgumentDelegate()
    /**
     * Stays true when the no-argument constructor is used; controls bottom bar visibility and
     * which screen is tracked.
     */
    private var isOnboarding = true

    private val duration = 500L

    /**
     * Maps each delivery's uniqueId to its position as text, so the third delivery maps to "2".
     */
    private var indexMap = mutableMapOf<String, String>()
    /**
     * Holds the id of the delivery that was preselected when the page rendered; changes made later
     * through the radio group do not update it.
     */
    private var addressIndex = ""

    private val accessibilityManager: AccessibilityManager by inject()

    constructor(isOnboarding: Boolean, targetId: Int) : this() {
        this.isOnboarding = isOnboarding
        this.targetId = targetId
    }

    override fun setViewModel(): PreferredAddressViewModel {
        return PreferredAddressViewModel(targetId)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PreferredAddressViewModel.Output.DataFetched -> {
                // The page is rendered before the buttons, so indexMap and the radio group are
                // filled before the toolbar listener can read them.
                renderPage(output.viewData)
                renderButtons(output.viewData)
            }
            is PreferredAddressViewModel.Output.AddressSelectionChange -> {
                // Only the toolbar and bottom bar are refreshed here; the radio buttons already
                // built are left as they are.
                renderButtons(output.viewData)
            }
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        with(binding) {
            // The bottom bar is shown only during onboarding.
            bottomBar.bottomBarRoot.visibleIf(isOnboarding)
            toolbar.titleView?.invisible()
        }
        if (isOnboarding) {
            track(TrackingScreen.OnboardingPrefferedAddressScreen)
        } else {
            track(TrackingScreen.ProfilePreferredAddressChangeScreen)
        }
    }

    private fun renderPage(viewData: PreferredAddressViewData) {
        // With no attached activity, nothing is rendered, including the radio buttons.
        val activity = getActivity() ?: return
        accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
        binding.intro.headerTextView.text = viewData.header
        binding.intro.bodyTextView.setText(viewData.body, "andel_regular_cod_grey_16_px.css") {}
        binding.intro.bodyTextView.visibleIf(viewData.body.isNotEmpty())
        binding.intro.headerTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

        // Map entries become an ordered list, so i gives each delivery's position in the group;
        // the entry key is ignored.
        viewData.deliveries.toList().forEachIndexed { i, (_, delivery) ->
            val deliveryId = delivery.uniqueId
            val isSelected = delivery.uniqueId == viewData.selectedAddress
            indexMap[deliveryId] = i.toString()
            val addressButton = CustomRadioButton<String>(activity).apply {
                id = deliveryId
                title = delivery.street
                description = String.format("%s %s", delivery.zip, delivery.city)
                isChecked = isSelected
            }
            // The group size is passed with each button together with its index i.
            binding.radioGroupAddress.addView(addressButton, i, groupSize = viewData.deliveries.size)

            if (isSelected) {
                // The preselected delivery is reported to the view model just as a user tap would
                // be, which keeps its selection state in step with the checked button.
                viewModel.input.onNext(PreferredAddressViewModel.Input.AddressSelected(deliveryId))
                addressIndex = deliveryId
            }
        }
        // Animation delays step up by level: the header uses level 0, the body level 1 and the
        // radio group level 2.
        binding.intro.headerTextView.fadeInUpIfInvisible(duration).startDelay =
            getDelayForLevel(
                HEADER_LEVEL
            )
        // Matches the visibleIf above, so an empty body is neither shown nor animated.
        if (viewData.body.isNotEmpty()) {
            binding.intro.bodyTextView.fadeInUpIfInvisible(duration).startDelay =
                getDelayForLevel(
                    BODY_LEVEL
                )
        }
        binding.radioGroupAddress.fadeInUpIfInvisible(duration).startDelay =
            getDelayForLevel(
                RADIO_LEVEL
            )

        // A user change enables the primary button at once, before the view model sends its next
        // AddressSelectionChange.
        binding.radioGroupAddress.setOnChangeListener { id ->
            binding.bottomBar.primaryActionButton.alpha = 1f
            binding.bottomBar.primaryActionButton.isEnabled = true
            viewModel.input.onNext(PreferredAddressViewModel.Input.AddressSelected(id))
        }
    }

    private fun renderButtons(viewData: PreferredAddressViewData) {
        if (viewData.backText.isNotEmpty()) {
            binding.toolbar.visible()
            binding.toolbar.title = viewData.backText
            binding.toolbar.navigationContentDescription = viewData.backText
            binding.toolbar.titleView?.fadeInIfInvisible(duration)
        }

        // A disabled next button is shown at half opacity. The fade on the next line ends at the
        // same value.
        binding.bottomBar.primaryActionButton.alpha = if (viewData.nextEnabled) 1f else 0.5f
        binding.bottomBar.primaryActionButton.isEnabled = viewData.nextEnabled
        binding.bottomBar.primaryActionButton.fadeInIfInvisible(duration, if (!viewData.nextEnabled) 0.5f else 1f)
        binding.bottomBar.primaryActionButton.text = viewData.nextText.addArrow()
        binding.bottomBar.secondaryActionButton.text = viewData.skipText
        // The listener captures this call's viewData, so each re-render replaces it with the
        // latest target.
        binding.bottomBar.primaryActionButton.setOnClickListener {
            viewModel.input.onNext(
                PreferredAddressViewModel.Input.NextButtonClicked(
                    viewData.nextTarget,
                    viewData.nextTargetId
                )
            )
        }
        if (viewData.isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton.fadeInIfInvisible(duration)
            binding.bottomBar.secondaryActionButton.setOnClickListener {
                track(TrackingEvent.OnboardingPrefferedAddressSkipEvent)
                // Skip is tracked and routed directly, bypassing the view model's input.
                viewModel.routing.onNext(Routing.Target(viewData.skipTarget, viewData.skipTargetId))
            }
        } else {
            binding.bottomBar.secondaryActionButton.invisible()
        }

        binding.toolbar.setNavigationOnClickListener {
            // If addressIndex has no entry in indexMap, an empty string is tracked.
            track(TrackingEvent.MenuPersonalInfoScreenUpdatePrefferedAddress(indexMap[addressIndex] ?: ""))
            viewModel.input.onNext(PreferredAddressViewModel.Input.NavigationButtonClicked)
        }
    }

    /**
     * Back sends the same input as the toolbar button but skips its tracking event.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(PreferredAddressViewModel.Input.NavigationButtonClicked)
        return true
    }

    companion object {
        const val HEADER_LEVEL = 0
        const val BODY_LEVEL = 1
        const val RADIO_LEVEL = 2
    }
}
