/*
 * Shows a three-stop seekbar for picking a primary motivation (ECONOMY, BOTH, ENVIRONMENT) and
 * plays a Lottie transition each time the chosen stop changes. onViewBound prepares accessibility,
 * tracking and visibility, and loads the six transition compositions. The view model then emits
 * PrimaryMotivationPageFetched, which handleEvent passes to renderPage; renderPage fills the
 * texts, wires the buttons, sizes the seekbar and snaps it to the stored motivation. Each snap
 * sends PrimaryMotivationChanged to the view model and updates the shared currentMotivation field.
 * The compositions are lateinit and assigned in onViewBound, so renderPage must not run before it.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar

import androidx.core.view.ViewCompat

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewPrimaryMotivationBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.model.types.Motivation
import com.zaldeto.zaldeto.model.types.Motivation.BOTH
import com.zaldeto.zaldeto.model.types.Motivation.ECONOMY
import com.zaldeto.zaldeto.model.types.Motivation.ENVIRONMENT
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation.PrimaryMotivationViewModel.Input.NavigationButtonClicked
import com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation.PrimaryMotivationViewModel.Input.NextButtonClicked
import com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation.PrimaryMotivationViewModel.Input.PrimaryMotivationChanged
import com.zaldeto.zaldeto.screens.profileinformationflow.primarymotivation.PrimaryMotivationViewModel.Output.PrimaryMotivationPageFetched
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel

import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

import org.koin.core.component.inject

@StatusBarColor(R.color.alabaster_off_white)
class PrimaryMotivationView() :
    BaseView<ViewPrimaryMotivationBinding, PrimaryMotivationViewModel>(ViewPrimaryMotivationBinding::inflate) {

    //region Companion Objects
    companion object {
        /**
         * Fade duration in milliseconds for every entrance animation started in renderPage.
         */
        const val DURATION = 500L
        /**
         * Set as the seekbar's state description in renderPage, so TalkBack reads this value
         * instead of the default progress percentage; the motivation itself is spoken through
         * contentDescription and announcements.
         */
        const val EMPTY_CHARACTER = "\u2800"

        /**
         * Each block gets its own level, and getDelayForLevel turns it into a start delay, so the
         * animation, header, body and slider fade in as separate steps.
         */
        const val ANIMATION_LEVEL = 1
        const val HEADER_LEVEL = 2
        const val BODY_LEVEL = 3
        const val RADIO_LEVEL = 4
    }
    //endregion

    constructor(
        isOnboarding: Boolean,
        targetId: Int
    ) : this() {
        // Both values go through ArgumentDelegate properties rather than plain fields, and
        // setViewModel reads them back when it builds the view model.
        this.isOnboarding = isOnboarding
        this.targetId = targetId
    }


    //region Arguments
    private var targetId by ArgumentDelegate<Int>()
    //endregion

    //region Private Variables
    private var isOnboarding by ArgumentDelegate<Boolean>()

    /**
     * Motivation the slider is currently snapped to; used to pick the transition animation.
     * **/
    private var currentMotivation: Motivation = ECONOMY

    /**
     * Injected through Koin and used for the initial header focus and for spoken announcements on
     * the TalkBack path.
     */
    private val accessibilityManager: AccessibilityManager by inject()

    // Animations
    private lateinit var leftRightComposition: LottieComposition
    /**
     * Together with leftRightComposition, these cover the six ordered pairs of distinct stops,
     * each named source then destination; playAnimationForProgress picks one per transition.
     */
    private lateinit var midLeftComposition: LottieComposition
    private lateinit var rightMidComposition: LottieComposition
    private lateinit var leftMidComposition: LottieComposition
    private lateinit var midRightComposition: LottieComposition
    private lateinit var rightLeftComposition: LottieComposition
    //endregion

    //region Self-Managed Inherited Methods
    override fun setViewModel() = PrimaryMotivationViewModel(isOnboarding, targetId)

    /**
     * Only PrimaryMotivationPageFetched is handled; any other output is ignored.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is PrimaryMotivationPageFetched -> renderPage(output.viewData)
        }
    }
    //endregion

    //region Override Methods
    @SuppressLint("CheckResult")
    override fun onViewBound(view: View, activity: Activity) {
        setSliderAccessibilityDelegate()

        accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
        // Outside onboarding, the bottom bar and animation are hidden, the content guideline moves
        // to 40 px, and a different screen is tracked.
        if(!isOnboarding) {
            binding.bottomBar.bottomBarRoot.gone()
            binding.animationView.gone()
            binding.guideline.setGuidelineBegin(40)
            track(TrackingScreen.ProfilePrimaryMotivation)
        } else {
            track(TrackingScreen.OnboardingPrimaryMotivationScreen)
        }
        // Hidden by default; renderPage fades it in only when isSkipButtonShown is true.
        binding.bottomBar.secondaryActionButton.gone()

        // Animations
        leftRightComposition = LottieCompositionFactory.fromRawResSync(activity, R.raw.onboarding_motivation_left_right).value ?: LottieComposition()
        // fromRawResSync parses on the calling thread. A null result falls back to an empty
        // LottieComposition, so every lateinit field is assigned and later setComposition calls
        // cannot hit an uninitialized property.
        midLeftComposition = LottieCompositionFactory.fromRawResSync(activity, R.raw.onboarding_motivation_mid_left).value ?: LottieComposition()
        rightMidComposition = LottieCompositionFactory.fromRawResSync(activity, R.raw.onboarding_motivation_right_mid).value ?: LottieComposition()
        leftMidComposition = LottieCompositionFactory.fromRawResSync(activity, R.raw.onboarding_motivation_left_mid).value ?: LottieComposition()
        midRightComposition = LottieCompositionFactory.fromRawResSync(activity, R.raw.onboarding_motivation_mid_right).value ?: LottieComposition()
        rightLeftComposition = LottieCompositionFactory.fromRawResSync(activity, R.raw.onboarding_motivation_right_left).value ?: LottieComposition()
    }

    private fun setSliderAccessibilityDelegate() {
        // Runs only on API 30 and above. The custom actions reuse the standard scroll forward and
        // backward ids, so they only give the seekbar's existing adjust actions localized labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.slider.seekBar.accessibilityDelegate =
                object : View.AccessibilityDelegate() {
                    @TargetApi(Build.VERSION_CODES.R)
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfo
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD.id,
                                host.context.getString(R.string.primary_motivation_accessibility_seek_more_emphasis)
                            )
                        )
                        info.addAction(
                            AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD.id,
                                host.context.getString(R.string.primary_motivation_accessibility_seek_less_emphasis)
                            )
                        )
                    }
                }
        }
    }
    //endregion

    //region Private Methods
    private fun renderPage(viewData: PrimaryMotivationViewData) {
        binding.intro.apply {
            headerTextView.text = viewData.header
            bodyTextView.apply {
                // An empty body string hides the body view entirely.
                visibleIf(viewData.body.isNotEmpty())
                setText(viewData.body, "andel_regular_cod_grey_16_px.css") { }
            }
        }

        // Without backText, the toolbar is left in whatever state the layout gave it and gets no
        // navigation listener.
        if (viewData.backText.isNotEmpty()) {
            binding.toolbar.visible()
            binding.toolbar.titleView?.fadeInIfInvisible(DURATION)
            binding.toolbar.title = viewData.backText
            binding.toolbar.navigationContentDescription = viewData.backText
            binding.toolbar.setNavigationOnClickListener {
                viewModel.input.onNext(NavigationButtonClicked)
            }
        }

        binding.bottomBar.primaryActionButton.apply {
            text = viewData.nextText
            setOnClickListener {
                // Target and id come from the viewData captured at render time; a later render
                // replaces this listener with new values.
                viewModel.input.onNext(NextButtonClicked(viewData.nextTarget, viewData.nextTargetId))
            }
        }

        binding.slider.apply {
            // Labels are looked up by motivation key, so a key missing from the map leaves that
            // label with null text.
            startText.text = viewData.motivations[ECONOMY]?.label
            middleText.text = viewData.motivations[BOTH]?.label
            endText.text = viewData.motivations[ENVIRONMENT]?.label
        }

        if (viewData.showAnimation) {
            binding.animationView.fadeInUpIfInvisible(DURATION).startDelay = getDelayForLevel(ANIMATION_LEVEL)
        }

        binding.intro.headerTextView.fadeInUpIfInvisible(DURATION).startDelay = getDelayForLevel(HEADER_LEVEL)
        binding.intro.bodyTextView.fadeInUpIfInvisible(DURATION).startDelay = getDelayForLevel(BODY_LEVEL)
        binding.slider.sliderRoot.fadeInUpIfInvisible(DURATION).startDelay = getDelayForLevel(RADIO_LEVEL)

        binding.bottomBar.primaryActionButton.fadeInIfInvisible(DURATION)

        // The skip button bypasses the view model's input and pushes a Routing target straight
        // into viewModel.routing.
        if (viewData.isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton.fadeInIfInvisible(DURATION)
            binding.bottomBar.secondaryActionButton.text = viewData.skipText
            binding.bottomBar.secondaryActionButton.setOnClickListener {
                viewModel.routing.onNext(Routing.Target(viewData.skipTarget, viewData.skipTargetId))
            }
        }

        // Each motivation gets 100 progress units. With three entries, max is 300, the middle is
        // 150 and the thirds fall at 100 and 200. With an empty map, max is 0 and every snap
        // resolves to BOTH.
        val computedMax = viewData.motivations.size * 100
        // With no stored motivation, the slider starts at BOTH, but contentDescription below stays
        // null.
        val motivation = viewData.motivation ?: BOTH

        binding.slider.seekBar.apply {
            max = computedMax
            ViewCompat.setStateDescription(this,EMPTY_CHARACTER)
            contentDescription = viewData.motivation?.accessibilityAnnouncement
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Releasing a drag snaps to the nearest stop, decided by thirds.
                    seekBar.snapToPositionFromValue(computedMax)
                }

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set from code, including the ObjectAnimator runs started by the
                    // snap helpers, is ignored here, so snapping does not feed back into this
                    // listener.
                    if (!fromUser)return
                    handleHapticFeedbackOnSnapPoint(seekBar, computedMax)

                    // With TalkBack on, snap right away and announce the new motivation
                    val context = applicationContext
                    // With TalkBack on, every user change snaps at once instead of waiting for
                    // release. The announcement reads currentMotivation after the snap helper has
                    // already updated it.
                    if (context != null && AccessibilityManager.isTalkBackEnabled(context)) {
                        seekBar.snapToPositionFromValueOnAccessibility(computedMax)
                        accessibilityManager.announceForAccessibility(currentMotivation.accessibilityAnnouncement)
                    }
                }
            })
            // Initial progress: with three motivations, ECONOMY is 0, BOTH is 150 and ENVIRONMENT
            // is 300.
            progress = when (motivation) {
                ECONOMY -> 0
                BOTH -> {
                    computedMax / 2
                }
                ENVIRONMENT -> computedMax
            }
            // Example with stored BOTH and currentMotivation still at ECONOMY: the snap lands on
            // 150, sends PrimaryMotivationChanged(BOTH), plays leftMidComposition and sets
            // currentMotivation to BOTH. The next call, with BOTH and BOTH, then changes nothing.
            // With stored ECONOMY, the snap returns early and the next line only loads
            // midLeftComposition without playing it.
            this.snapToPositionFromValue(computedMax)
            playAnimationForProgress(currentMotivation, motivation)
        }
    }

    /**
     * Gives a light tick on every user move of the seekbar, and an extra tap
     * when the progress lands exactly on the start, middle or end.
    **/
    private fun handleHapticFeedbackOnSnapPoint(seekBar: SeekBar, max: Int) {
        // All haptics are gated to API 27 and above; on older versions the method does nothing.
        // The stop checks use exact equality, so with max 300 only progress 0, 150 or 300 gets the
        // extra tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            seekBar.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }

        if (seekBar.progress == max / 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            seekBar.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }

        if (seekBar.progress == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            seekBar.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }

        if (seekBar.progress == max && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            seekBar.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    /**
     * The composition is chosen by the (previous, next) pair. A same-stop pair loads
     * midLeftComposition for ECONOMY and keeps the current composition for BOTH and ENVIRONMENT.
     * Playback happens only when the stops differ.
     */
    private fun playAnimationForProgress(previousMotivation: Motivation, nextMotivation: Motivation) {
        when (nextMotivation) {
            ECONOMY -> {
                when (previousMotivation) {
                    ECONOMY -> {
                        binding.animationView.setComposition(midLeftComposition)
                    }
                    BOTH -> {
                        binding.animationView.setComposition(midLeftComposition)
                    }
                    ENVIRONMENT -> {
                        binding.animationView.setComposition(rightLeftComposition)
                    }
                }
            }
            BOTH -> {
                when (previousMotivation) {
                    ECONOMY -> {
                        binding.animationView.setComposition(leftMidComposition)
                    }
                    BOTH -> {
                    }
                    ENVIRONMENT -> {
                        binding.animationView.setComposition(rightMidComposition)
                    }
                }
            }
            ENVIRONMENT -> {
                when (previousMotivation) {
                    ECONOMY -> {
                        binding.animationView.setComposition(leftRightComposition)
                    }
                    BOTH -> {
                        binding.animationView.setComposition(midRightComposition)
                    }
                    ENVIRONMENT -> {
                    }
                }
            }
        }

        // A same-stop call only sets the composition and never plays it.
        if (previousMotivation == nextMotivation) return

        binding.animationView.playAnimation()
    }

    /**
     * Moves one stop per adjustment: from a side stop, any change returns to BOTH. From BOTH with
     * max 300, progress 160 goes to ENVIRONMENT, 140 goes to ECONOMY, and exactly 150 stays BOTH.
     */
    private fun SeekBar.snapToPositionFromValueOnAccessibility(max: Int) {
        val mid = max / 2
        when {
            this.progress > mid && currentMotivation == BOTH -> {
                snapToEnvironmentMotivation(max)
            }
            this.progress < mid && currentMotivation == BOTH -> {
                snapToEconomyMotivation()
            }
            else -> {
                snapToBothMotivation(max)
            }
        }
    }

    /**
     * All three snap helpers follow the same order. They send the input even when the stop is
     * unchanged, animate progress over 100 ms, and then, only on a change, play the transition
     * before overwriting currentMotivation, because playAnimationForProgress needs the previous
     * value.
     */
    private fun SeekBar.snapToBothMotivation(max: Int) {
        val mid = max / 2
        viewModel.input.onNext(PrimaryMotivationChanged(BOTH))
        ObjectAnimator.ofInt(this, "progress", mid).setDuration(100).start()
        if (currentMotivation == BOTH) {
            return
        }
        playAnimationForProgress(currentMotivation, BOTH)
        currentMotivation = BOTH
    }

    private fun SeekBar.snapToEconomyMotivation() {
        viewModel.input.onNext(PrimaryMotivationChanged(ECONOMY))
        ObjectAnimator.ofInt(this, "progress", 0).setDuration(100).start()
        if (currentMotivation == ECONOMY) {
            return
        }
        playAnimationForProgress(currentMotivation, ECONOMY)
        currentMotivation = ECONOMY
    }

    private fun SeekBar.snapToEnvironmentMotivation(max: Int) {
        viewModel.input.onNext(PrimaryMotivationChanged(ENVIRONMENT))
        ObjectAnimator.ofInt(this, "progress", max).setDuration(100).start()
        if (currentMotivation == ENVIRONMENT) {
            return
        }
        playAnimationForProgress(currentMotivation, ENVIRONMENT)
        currentMotivation = ENVIRONMENT
    }

    /**
     * With max 300, oneThird is 100: progress below 100 snaps to ECONOMY, above 200 to
     * ENVIRONMENT, and 100 through 200 inclusive to BOTH.
     */
    private fun SeekBar.snapToPositionFromValue(max: Int) {
        val oneThird: Int = max / 3
        when {
            this.progress < oneThird -> {
                snapToEconomyMotivation()
            }
            this.progress > (oneThird * 2) -> {
                snapToEnvironmentMotivation(max)
            }
            else -> {
                snapToBothMotivation(max)
            }
        }
    }

    /**
     * System back is sent through the same NavigationButtonClicked input as the toolbar; returning
     * true marks the back press as handled.
     */
    override fun handleBack(): Boolean {
        viewModel.input.onNext(NavigationButtonClicked)
        return true
    }
    //endregion
}
