/*
 * Shows a screen where the user picks an accommodation type from radio buttons, with a Lottie
 * animation that follows the choice. The view model drives it: a page-fetched output builds the
 * whole page and its buttons, and a change output only refreshes the buttons. Radio changes, next,
 * back and toolbar clicks go back to the view model as inputs, and skip goes straight to its
 * routing subject. onViewBound must load the four compositions before renderPage uses them. The
 * valueHasBeenSelected flag is shared between the initial render and the change listener.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodation

import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.CustomRadioButton
import com.zaldeto.zaldeto.databinding.ViewAccommodationBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.types.Accommodation
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf
import org.koin.core.component.inject

@StatusBarColor(colorInt = R.color.alabaster_off_white)
class AccommodationView() :
    BaseView<ViewAccommodationBinding, AccommodationViewModel>(ViewAccommodationBinding::inflate) {

    /**
     * Levels order the staggered fade-in, as each one is turned into a start delay by
     * getDelayForLevel. DURATION is the fade length in milliseconds.
     */
    companion object {
        const val ANIMATION_LEVEL = 1
        const val HEADER_LEVEL = 2
        const val BODY_LEVEL = 3
        const val RADIO_LEVEL = 4
        const val DURATION = 500L
    }

    /**
     * Held through ArgumentDelegate rather than a plain field. It is handed to the view model in
     * setViewModel.
     */
    private var targetId: Int by ArgumentDelegate()

    /**
     * Unlike targetId, isOnboarding is a plain field, so a view built with the no-argument
     * constructor treats itself as onboarding.
     */
    constructor(targetId: Int, isOnboarding: Boolean) : this() {
        this.isOnboarding = isOnboarding
        this.targetId = targetId
    }

    private var isOnboarding = true
    private lateinit var notSelectApartmentComposition: LottieComposition
    private lateinit var notSelectHouseComposition: LottieComposition
    private lateinit var apartmentComposition: LottieComposition
    private lateinit var houseComposition: LottieComposition
    /**
     * Set to true on the first radio change and never reset. It decides whether the animation
     * starts from the unselected composition and whether renderPage may swap in a preselected
     * composition.
     */
    private var valueHasBeenSelected = false

    private val accessibilityManager: AccessibilityManager by inject()

    override fun setViewModel(): AccommodationViewModel = AccommodationViewModel(targetId, isOnboarding)

    /**
     * A change output only re-runs renderButtons, so the radio group is not rebuilt. The click
     * listeners are still re-set with the newer view data, so the next tap tracks the current
     * selection's label.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {

        when (output) {
            is AccommodationViewModel.Output.AccommodationTypePageFetched -> {
                renderPage(output.viewData)
                renderButtons(output.viewData)
            }
            is AccommodationViewModel.Output.AccommodationTypeChange -> {
                renderButtons(output.viewData)
            }
        }
    }

    /**
     * Outside onboarding the animation and bottom bar are hidden and the content guideline moves
     * up to 40. Each path tracks its own screen.
     */
    override fun onViewBound(view: View, activity: Activity) {
        if (!isOnboarding) {
            binding.animationView.gone()
            binding.guideline.setGuidelineBegin(40)
            track(TrackingScreen.ProfileAccomodationType)
        } else {
            track(TrackingScreen.OnboardingAccomodationType)
        }

        binding.bottomBar.bottomBarRoot.visibleIf(isOnboarding)
        binding.toolbar.titleView?.invisible()

        // Each composition is loaded synchronously. If a load yields no value, an empty
        // LottieComposition is used, so the lateinit fields are always set once this method
        // returns.
        notSelectApartmentComposition = LottieCompositionFactory.fromRawResSync(
            activity,
            R.raw.onboarding_accommodation_not_selected_appartment
        ).value ?: LottieComposition()

        notSelectHouseComposition = LottieCompositionFactory.fromRawResSync(
            activity,
            R.raw.onboarding_accommodation_not_selected_house
        ).value ?: LottieComposition()

        apartmentComposition = LottieCompositionFactory.fromRawResSync(
            activity,
            R.raw.onboarding_accommodation_appartment
        ).value ?: LottieComposition()

        houseComposition = LottieCompositionFactory.fromRawResSync(
            activity,
            R.raw.onboarding_accommodation_house
        ).value ?: LottieComposition()

        // The view starts on the unselected apartment composition at its first frame and plays
        // once when started.
        binding.animationView.setComposition(notSelectApartmentComposition)
        binding.animationView.setProgress(0f)
        binding.animationView.repeatCount = 0
    }

    private fun renderPage(viewData: AccommodationViewData) {

        // Returns without rendering if the view is no longer attached to an activity.
        val activity = activity ?: return

        accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
        binding.intro.headerTextView.text = viewData.header
        binding.intro.bodyTextView.setText(
            viewData.body,
            "andel_regular_cod_grey_16_px.css"
        ) {}
        // Each (type, label) pair becomes one radio button, added at its index. A type is checked
        // only when it equals the selected value, so a null selection leaves all buttons
        // unchecked.
        viewData.accommodations.toList().forEachIndexed { index, (type, label) ->
            val isSelected = type == viewData.selectedAccommodation?.value
            CustomRadioButton<Accommodation>(activity).apply {
                id = type
                title = label.label
                description = ""
                setChecked(isSelected)
            }.also {
                binding.radioGroup.addView(it, index, groupSize = viewData.accommodations.size)
            }
            // An existing selection shows its selected composition straight away, but only until
            // the user has changed the selection.
            if (isSelected && !valueHasBeenSelected) {
                when (type) {
                    Accommodation.APARTMENT -> {
                        binding.animationView.setComposition(apartmentComposition)
                    }
                    Accommodation.HOUSE -> {
                        binding.animationView.setComposition(houseComposition)
                    }
                    Accommodation.UNKOWN ->
                        LogManager.log(Throwable("There seems to be missing an accommodation type"))
                    else -> Unit
                }
            }
        }

        // Any value other than the apartment value is treated as HOUSE. For example, a first tap
        // on apartment loads the unselected apartment composition at progress 0 and plays it. A
        // later tap plays apartmentComposition instead.
        binding.radioGroup.setOnChangeListener { value ->
            binding.bottomBar.primaryActionButton.alpha = 1f
            binding.bottomBar.primaryActionButton.isEnabled = true

            val isApartmentSelected = value == Accommodation.APARTMENT.toString()
            if (isApartmentSelected) {
                viewModel.input.onNext(
                    AccommodationViewModel.Input.AccommodationTypeChange(Accommodation.APARTMENT)
                )

                // The first selection animates from the unselected state
                if (!valueHasBeenSelected) {
                    binding.animationView.setComposition(notSelectApartmentComposition)
                    binding.animationView.setProgress(0f)
                    valueHasBeenSelected = true
                } else {
                    binding.animationView.setComposition(apartmentComposition)
                }
            } else {
                viewModel.input.onNext(
                    AccommodationViewModel.Input.AccommodationTypeChange(Accommodation.HOUSE)
                )

                if (!valueHasBeenSelected) {
                    binding.animationView.setComposition(notSelectHouseComposition)
                    binding.animationView.setProgress(0f)
                    valueHasBeenSelected = true
                } else {
                    binding.animationView.setComposition(houseComposition)
                }
            }
            binding.animationView.playAnimation()
        }

        // The animation fades in only when the view data asks for it, while the texts and radio
        // group always fade in at their levels.
        if (viewData.showAnimation) {
            binding.animationView.fadeInUpIfInvisible(DURATION)
                .setStartDelay(ANIMATION_LEVEL.getDelayForLevel())
        }
        binding.intro.headerTextView.fadeInUpIfInvisible(DURATION)
            .setStartDelay(HEADER_LEVEL.getDelayForLevel())
        binding.intro.bodyTextView.fadeInUpIfInvisible(DURATION)
            .setStartDelay(BODY_LEVEL.getDelayForLevel())
        binding.radioGroup.fadeInUpIfInvisible(DURATION)
            .setStartDelay(RADIO_LEVEL.getDelayForLevel())
    }

    /**
     * Runs on every output. The listeners below are replaced each time and capture this viewData.
     */
    private fun renderButtons(viewData: AccommodationViewData) {

        binding.bottomBar.primaryActionButton.text = viewData.nextText
        binding.bottomBar.secondaryActionButton.text = viewData.skipText

        // When the back button is not shown, the toolbar's visibility is left as it is.
        if (viewData.isBackButtonShown) {
            binding.toolbar.visible()
            binding.toolbar.title = viewData.backText
            binding.toolbar.setNavigationContentDescription(viewData.backText)
            binding.toolbar.titleView?.fadeInIfInvisible(DURATION)
        }
        binding.bottomBar.primaryActionButton.fadeInIfInvisible(DURATION)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(AccommodationViewModel.Input.NavigationButtonClicked)
        }

        binding.bottomBar.primaryActionButton.setOnClickListener {
            // The event is tracked with an empty label if nothing is selected. It is tracked even
            // when a missing nextTarget stops navigation.
            track(TrackingEvent.OnboardingAccomodationTypeOkEvent(viewData.selectedAccommodation?.label.orEmpty()))
            val target = viewData.nextTarget ?: return@setOnClickListener
            viewModel.input.onNext(
                AccommodationViewModel.Input.NextButtonClicked(
                    target,
                    viewData.nextTargetId
                )
            )
        }

        // When the skip button is not shown, it gets no fade-in or click listener here.
        if (viewData.isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton.fadeInIfInvisible(DURATION)
            binding.bottomBar.secondaryActionButton.setOnClickListener {
                track(TrackingEvent.OnboardingAccomodationTypeSkipEvent)
                // Skip bypasses the view model's input and emits its skip target directly on
                // routing.
                viewModel.routing.onNext(Routing.Target(viewData.skipTarget, viewData.skipTargetId))
            }
        }
    }

    /**
     * Back is always consumed, and the view model decides where navigation goes.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(AccommodationViewModel.Input.NavigationButtonClicked)
        return true
    }
}
