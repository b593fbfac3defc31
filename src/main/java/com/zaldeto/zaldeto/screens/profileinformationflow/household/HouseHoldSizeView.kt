/*
 * A household-size picker screen that appears either during onboarding or from the profile,
 * depending on isOnboarding. The view model is built from isOnboarding and targetId and emits
 * HouseHoldPageFetched, which handleEvent hands to renderPage. renderPage fills the texts,
 * staggers the fade-ins by level and wires every button to push inputs back into the view model's
 * input stream. The counter field holds the user's current count between renders and is the value
 * the buttons read and update.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.household

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.View

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewHouseholdSizeBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

import org.koin.core.component.inject

@StatusBarColor(R.color.alabaster_off_white)
class HouseHoldSizeView : BaseView<ViewHouseholdSizeBinding, HouseHoldSizeViewModel> {

    companion object {
        /**
         * Length passed to every fadeInIfInvisible and fadeInUpIfInvisible call in renderPage.
         */
        const val DURATION = 500L

        /**
         * Levels order the entrance: animation 1, header 2, body 3, counter widgets 4, each turned
         * into a start delay by getDelayForLevel.
         */
        const val ANIMATION_LEVEL = 1

        const val HEADER_LEVEL = 2
        const val BODY_LEVEL = 3
        const val COUNTER_LEVEL = 4
    }

    // region local view controller variables

    private var counter: Int? = null

    // endregion

    // region view controller arguments

    private var targetId: Int by ArgumentDelegate()

    // endregion

    private val accessibilityManager: AccessibilityManager by inject()
    /**
     * Only the no-argument constructor leaves this at its default of true.
     */
    private var isOnboarding = true

    /**
     * Delegates to the no-argument constructor first, so the binding inflater is set before both
     * fields are assigned.
     */
    constructor(isOnboarding: Boolean, targetId: Int) : this() {
        this.isOnboarding = isOnboarding
        this.targetId = targetId
    }

    constructor() : super(ViewHouseholdSizeBinding::inflate)

    /**
     * The view model receives whatever isOnboarding and targetId hold at the moment this is
     * called.
     */
    override fun setViewModel(): HouseHoldSizeViewModel {
        return HouseHoldSizeViewModel(isOnboarding, targetId)
    }

    /**
     * Only HouseHoldPageFetched is handled; any other output is ignored here.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is HouseHoldSizeViewModel.Output.HouseHoldPageFetched -> renderPage(output.viewData)
        }
    }

    /**
     * Outside onboarding the bottom bar is hidden, the guideline is moved to 40 pixels from the
     * start, and a profile screen is tracked instead of the onboarding one.
     */
    override fun onViewBound(view: View, activity: Activity) {
        if (!isOnboarding) {
            binding.bottomBar.root.gone()

            binding.guideline.setGuidelineBegin(40)

            track(TrackingScreen.ProfileHouseHoldSizeScreen)
        } else {
            track(TrackingScreen.OnboardingHouseHoldSizeScreen)
        }
        binding.animationView.setAnimation(R.raw.onboarding_household)
        binding.animationView.playAnimation()
        // A repeat count of zero makes the Lottie animation play once.
        binding.animationView.repeatCount = 0
    }

    private fun renderPage(viewData: HouseHoldViewData) {
        val headerTextView = binding.intro.headerTextView
        // Focus is requested on the header view before its text is replaced below.
        accessibilityManager.getAccessibilityFocus(headerTextView)

        binding.intro.headerTextView.text = viewData.header
        val bodyTextView = binding.intro.bodyTextView
        // A null or empty body hides the body view.
        bodyTextView.visibleIf(viewData.body.isNullOrEmpty().not())

        binding.intro.bodyTextView.setText(viewData.body, "andel_regular_cod_grey_16_px.css") {}

        binding.bottomBar.primaryActionButton.text = viewData.nextText.addArrow()
        binding.bottomBar.secondaryActionButton.text = viewData.skipText

        if (viewData.isBackButtonShown) {
            binding.toolbar.visible()
            binding.toolbar.setTitle(viewData.backText)
            binding.toolbar.setNavigationContentDescription(viewData.backText)
            binding.toolbar.titleView?.fadeInIfInvisible(DURATION)
        }
        if (viewData.showAnimation) {
            binding.animationView
                .fadeInUpIfInvisible(DURATION)
                .setStartDelay(getDelayForLevel(ANIMATION_LEVEL))
        }

        binding.animationView
            .fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(ANIMATION_LEVEL))

        headerTextView
            .fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(HEADER_LEVEL))

        // The body only fades in when it has text, which matches the visibility rule above.
        if (viewData.body.length > 0) {
            bodyTextView
                .fadeInUpIfInvisible(DURATION)
                .setStartDelay(getDelayForLevel(BODY_LEVEL))
        }
        binding.counter.decrementButton
            .fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(COUNTER_LEVEL))
        binding.counter.incrementButton
            .fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(COUNTER_LEVEL))

        binding.counter.counterTextView
            .fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(COUNTER_LEVEL))

        binding.counter.counterNumberView
            .fadeInUpIfInvisible(DURATION)
            .setStartDelay(getDelayForLevel(COUNTER_LEVEL))

        binding.bottomBar.primaryActionButton
            .fadeInIfInvisible(DURATION)

        binding.counter.decrementButton.contentDescription = viewData.houseHoldSizeDecrementContentDescription
        binding.counter.incrementButton.contentDescription = viewData.houseHoldSizeIncrementContentDescription

        // Listeners are set again on each render, so each one captures the latest viewData
        // targets.
        binding.bottomBar.primaryActionButton.setOnClickListener {
            viewModel.input.onNext(HouseHoldSizeViewModel.Input.NextButtonClicked(viewData.nextTarget, viewData.nextTargetId))
        }
        // When the skip button is not shown it gets neither the fade-in nor a click listener from
        // this render.
        if (viewData.isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton
                .fadeInIfInvisible(DURATION)

            binding.bottomBar.secondaryActionButton.setOnClickListener {
                viewModel.input.onNext(HouseHoldSizeViewModel.Input.SkipButtonClicked(viewData.skipTarget, viewData.skipTargetId))
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(HouseHoldSizeViewModel.Input.NavigationButtonClicked)
        }
        // Seeding only when null means a later render keeps the count the user has already chosen
        // rather than resetting it to the fetched size.
        if (counter == null) {
            counter = viewData.houseHoldSize
        }
        // Picks the singular title only for exactly one; for example, a count of 3 shows "3", the
        // plural title, and the content description "3 " followed by that plural title.
        val setCountText = { count: Int ->
            binding.counter.counterNumberView.text = count.toString()
            val title = if (count == 1) viewData.titleSingularis else viewData.titlePluralis
            binding.counter.counterTextView.text = title
            binding.counter.counterNumberView.contentDescription = "$count $title"
        }
        setCountText(counter ?: viewData.houseHoldSize)

        binding.counter.decrementButton.setOnClickListener {
            // A count that was never seeded is treated as one.
            val count = counter ?: 1
            // The household size never goes below one person
            if (count <= 1) {
                // At the minimum the count is left unchanged, one is still reported to the view
                // model, nothing is announced, and a long-press haptic signals the limit.
                viewModel.input.onNext(HouseHoldSizeViewModel.Input.SetHouseHoldSize(1))
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                return@setOnClickListener
            }
            // For example, a count of 2 becomes 1, takes the singular title, and is announced as
            // "1" followed by that title.
            val newCounter = count - 1
            val text = if (newCounter == 1) viewData.titleSingularis else viewData.titlePluralis
            counter = newCounter
            setCountText(newCounter)
            viewModel.input.onNext(HouseHoldSizeViewModel.Input.SetHouseHoldSize(newCounter))
            viewModel.input.onNext(HouseHoldSizeViewModel.Input.AnnounceNumberOfPersons("$newCounter $text"))
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        binding.counter.incrementButton.setOnClickListener {
            // There is no upper limit; any count of one or more becomes at least two, which is why
            // the plural title is always used.
            val count = counter ?: 1
            val newCounter = count + 1
            val text = viewData.titlePluralis
            counter = newCounter
            setCountText(newCounter)
            viewModel.input.onNext(HouseHoldSizeViewModel.Input.SetHouseHoldSize(newCounter))
            viewModel.input.onNext(HouseHoldSizeViewModel.Input.AnnounceNumberOfPersons("$newCounter $text"))
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    /**
     * System back sends the same input as the toolbar's navigation button and returns true.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(HouseHoldSizeViewModel.Input.NavigationButtonClicked)
        return true
    }
}
