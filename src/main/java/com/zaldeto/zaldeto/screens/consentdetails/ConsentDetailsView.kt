/*
 * Shows a bottom sheet where the user reviews consent categories and toggles the optional ones.
 * The view model is built from the two constructor arguments. Once the view is bound, it receives
 * the primary button and close click streams. It answers with outputs: a render output fills four
 * expandable sections, the switches and the button, and a close output dismisses the sheet and
 * then sends a close input back. Switch state is read from PrefsManager, while later toggles go to
 * the view model as inputs rather than being written here.
 */
package com.zaldeto.zaldeto.screens.consentdetails

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseBottomSheetView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewConsentDetailsBinding
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.util.fadeIn
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegateNullable
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Values given to the secondary constructor are kept in argument delegates rather than plain
 * fields, and setViewModel reads them from there.
 */
class ConsentDetailsView() : BaseBottomSheetView<ViewConsentDetailsBinding, ConsentDetailsViewModel>(ViewConsentDetailsBinding::inflate),
    KoinComponent {

    constructor(
        routingTarget: RoutingTarget?,
        consentViewOpenedFrom: ConsentViewOpenedFrom
    ) : this() {
        // These assignments run after this() has finished, so the delegates are written only once
        // the base class is constructed.
        this.routingTarget = routingTarget
        this.consentViewOpenedFrom = consentViewOpenedFrom
    }


    private var consentViewOpenedFrom by ArgumentDelegate<ConsentViewOpenedFrom>()
    /**
     * routingTarget may be null while consentViewOpenedFrom may not; both reach the view model
     * unchanged.
     */
    private var routingTarget by ArgumentDelegateNullable<RoutingTarget>()

    /**
     * Injected through KoinComponent and read in renderView to seed the three optional switches.
     */
    val prefsManager: PrefsManager by inject()

    override fun setViewModel(): ConsentDetailsViewModel {
        // Both delegated arguments are read at the moment this is called, not earlier.
        return ConsentDetailsViewModel(routingTarget, consentViewOpenedFrom)
    }

    override fun onViewBound(view: View, activity: Activity) {
        super.onViewBound(view, activity)

        // Tracking runs each time the view is bound, before the event streams are handed over.
        track(TrackingScreen.ConsentDetails)

        // Both click streams go to the view model in one Events input, and the close stream comes
        // from the top section's closeClicks.
        viewModel.input.onNext(
            ConsentDetailsViewModel.Input.Events(
                primaryButton = binding.consentDetailsPrimaryButton.clicks(),
                closeButtonClicks = binding.topSection.closeClicks()
            )
        )
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        // Any other IOutput type falls through the when with no action.
        when (output) {
            is ConsentDetailsViewModel.Output.RenderView -> renderView(output.viewData)
            is ConsentDetailsViewModel.Output.CloseView -> closeBottomSheet {
                // The CloseButton input is sent from the callback passed to closeBottomSheet, not
                // before the close is started.
                viewModel.input.onNext(ConsentDetailsViewModel.Input.CloseButton)
            }
        }
    }

    /**
     * Applies one view data snapshot: each of the four categories gets its header, content and
     * link, and its expandable and switch share one visibility flag.
     */
    private fun renderView(viewData: ConsentDetailsViewData) = with(viewData) {
        //Set header
        binding.necessaryExpandable.header = consentDescriptionNecessary.header
        binding.functionalExpandable.header = consentDescriptionFunctional.header
        binding.statisticExpandable.header = consentDescriptionStatistic.header
        binding.marketingExpandable.header = consentDescriptionMarketing.header

        //Set content
        binding.necessaryExpandable.contentText = consentDescriptionNecessary.content
        binding.functionalExpandable.contentText = consentDescriptionFunctional.content
        binding.statisticExpandable.contentText = consentDescriptionStatistic.content
        binding.marketingExpandable.contentText = consentDescriptionMarketing.content

        //Set cookie link text
        binding.necessaryExpandable.contentLink = consentDescriptionNecessary.link
        binding.functionalExpandable.contentLink = consentDescriptionFunctional.link
        binding.statisticExpandable.contentLink = consentDescriptionStatistic.link
        binding.marketingExpandable.contentLink = consentDescriptionMarketing.link

        //Set visibility of collapsibles
        binding.necessaryExpandable.visibleIf(isNecessaryVisible)
        binding.marketingExpandable.visibleIf(isMarketingVisible)
        binding.functionalExpandable.visibleIf(isFunctionalVisible)
        binding.statisticExpandable.visibleIf(isStatisticVisible)

        //Set the header
        binding.consentDetailsHeaderTextView.text = header

        //Set the button
        binding.consentDetailsPrimaryButton.text = saveButtonText

        //Set switch button states
        binding.consentDetailsNecessarySwitch.switch.isChecked = true
        // The necessary switch is always checked, disabled and drawn at half opacity, whatever the
        // stored preferences say.
        binding.consentDetailsNecessarySwitch.switch.isEnabled = false
        binding.consentDetailsNecessarySwitch.switch.isActivated = false
        binding.consentDetailsNecessarySwitch.switch.alpha = 0.5f

        // On the first render no listener is attached yet, so seeding these from preferences sends
        // no consent inputs. On a later render, the listeners from the previous call are still
        // attached, so a changed value here would reach the view model.
        binding.consentDetailsStatisticSwitch.switch.isChecked = prefsManager.isStatisticalCookiesEnabled
        binding.consentDetailsMarketingSwitch.switch.isChecked = prefsManager.isMarketingCookiesEnabled
        binding.consentDetailsFunctionalSwitch.switch.isChecked = prefsManager.isFunctionalCookiesEnabled

        // The primary button fades in on every render, with 400 passed as the fadeIn argument.
        binding.consentDetailsPrimaryButton.fadeIn(400)

        // A category hidden by its flag hides both its expandable and its switch.
        binding.consentDetailsNecessarySwitch.visibleIf(isNecessaryVisible)
        binding.consentDetailsFunctionalSwitch.visibleIf(isFunctionalVisible)
        binding.consentDetailsMarketingSwitch.visibleIf(isMarketingVisible)
        binding.consentDetailsStatisticSwitch.visibleIf(isStatisticVisible)

        // Each toggle sends the new checked state as a category-specific input, and setting a
        // listener replaces any earlier one on the same switch.
        binding.consentDetailsFunctionalSwitch.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.input.onNext(ConsentDetailsViewModel.Input.FunctionalConsentState(isChecked))
        }

        binding.consentDetailsMarketingSwitch.switch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.onNext(ConsentDetailsViewModel.Input.MarketingConsentState(isChecked))
        }

        // Statistic follows the same pattern, while the disabled necessary switch gets no
        // listener.
        binding.consentDetailsStatisticSwitch.switch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.input.onNext(ConsentDetailsViewModel.Input.StatisticConsentState(isChecked))
        }
    }
}
