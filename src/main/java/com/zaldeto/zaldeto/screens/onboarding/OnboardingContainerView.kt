/*
 * Shows the onboarding welcome page that its view model fetches and sends the button clicks back
 * as inputs. Data moves one way: the view model emits WelcomePageFetched, handleEvent passes it to
 * renderPage, and each click carries the page's own target and id through viewModel.input, where
 * the view model picks the routing. Text, animation and buttons fade in with staggered delays once
 * the page arrives.
 */
package com.zaldeto.zaldeto.screens.onboarding

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewOnboardingReceiptBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.profileinformationflow.text.TextViewData
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible

// The welcome page of the onboarding; its buttons lead into the profile questionnaire or to the tabs
@StatusBarColor(R.color.alabaster_off_white)
class OnboardingContainerView :
    BaseView<ViewOnboardingReceiptBinding, OnboardingContainerViewModel>(ViewOnboardingReceiptBinding::inflate) {

    override fun setViewModel() = OnboardingContainerViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        // The toolbar is hidden for this page, and nothing in this view shows it again.
        binding.toolbar.gone()
        track(TrackingScreen.OnboardingWelcomeScreen)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        // Only the fetched page is rendered here; any other output falls through unhandled.
        if (output is OnboardingContainerViewModel.Output.WelcomePageFetched) renderPage(output.viewData)
    }

    private fun renderPage(viewData: TextViewData) = with(viewData) {
        binding.intro.headerTextView.text = header
        binding.intro.bodyTextView.setText(body, "andel_regular_cod_grey_16_px.css") { }
        // Staggered start: the header waits one level (100 ms) and the body two levels (200 ms),
        // each fading over 500 ms.
        binding.intro.headerTextView.fadeInUpIfInvisible(500).startDelay = getDelayForLevel(1)
        binding.intro.bodyTextView.fadeInUpIfInvisible(500).startDelay = getDelayForLevel(2)

        // The animation view is only made visible and started here; without isAnimationShown it
        // keeps its layout's state.
        if (isAnimationShown) {
            binding.animationView.visible()
            binding.animationView.setAnimation(animation)
            binding.animationView.playAnimation()
        }

        binding.bottomBar.primaryActionButton.text = nextText.addArrow()
        binding.bottomBar.primaryActionButton.fadeInIfInvisible(500)
        binding.bottomBar.primaryActionButton.setOnClickListener {
            // The listener sends the target and id of the page being rendered, so a later render
            // replaces it with the new page's targets.
            viewModel.input.onNext(OnboardingContainerViewModel.Input.NextButtonClick(nextTarget, nextTargetId))
        }

        // Without isSkipButtonShown the secondary button is left as it is, neither shown nor given
        // a listener.
        if (isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton.visible()
            binding.bottomBar.secondaryActionButton.text = skipText
            binding.bottomBar.secondaryActionButton.setOnClickListener {
                viewModel.input.onNext(OnboardingContainerViewModel.Input.SkipButtonClick(skipTarget, skipTargetId))
            }
        }
    }
}
