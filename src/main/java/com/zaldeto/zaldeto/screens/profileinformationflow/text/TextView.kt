/*
 * Renders one text page of an information flow from a view model built with targetId. When the
 * view model emits ReceiptPageFetched, renderPage fills the header, styled body, optional back
 * toolbar, optional animation and the next and skip buttons, and staggers their fade-ins. Taps go
 * back to the view model as inputs carrying a routing target and id, and the next tap also logs a
 * tracking event.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.text

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewOnboardingReceiptBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.visible
import org.koin.core.component.inject

@StatusBarColor(R.color.alabaster_off_white)
class TextView() :
    BaseView<ViewOnboardingReceiptBinding, TextViewModel>(ViewOnboardingReceiptBinding::inflate) {

    companion object {
        /**
         * These levels are passed to getDelayForLevel, so header and body get different fade-in
         * start delays; BODY_LEVEL is always HEADER_LEVEL plus one.
         */
        const val HEADER_LEVEL = 1
        const val BODY_LEVEL = HEADER_LEVEL + 1
        const val DURATION: Long = 500
    }

    private val accessibilityManager: AccessibilityManager by inject()

    /**
     * This reads targetId, so the id must already be set through the secondary constructor when
     * the view model is created.
     */
    override fun setViewModel(): TextViewModel =
        TextViewModel(targetId)

    override fun handleEvent(output: BaseViewModel.IOutput) {
        // Only ReceiptPageFetched is handled, and any other output is ignored.
        when(output){
            is TextViewModel.Output.ReceiptPageFetched -> {
                renderPage(output.viewData)
            }
        }
    }

    //region properties
    private var targetId: Int by ArgumentDelegate()
    //endregion

    //region constructor
    constructor(targetId: Int) : this() {
        this.targetId = targetId
    }
    //endregion

    override fun onViewBound(view: View, activity: Activity) {
        track(TrackingScreen.OnboardingLastScreen)
    }

    private fun renderPage(viewData: TextViewData) = with(viewData) {
        //text
        accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
        binding.intro.headerTextView.text = header
        // The body is rendered with the named stylesheet, and the finish callback does nothing.
        binding.intro.bodyTextView.setText(body, "andel_regular_cod_grey_16_px.css", onLoadFinished = { })

        binding.intro.headerTextView.fadeInUpIfInvisible(DURATION).startDelay = getDelayForLevel(HEADER_LEVEL)
        binding.intro.bodyTextView.fadeInUpIfInvisible(DURATION).startDelay = getDelayForLevel(BODY_LEVEL)

        // Without a back label the toolbar stays as inflated and gets no click listener, so this
        // page offers no back navigation.
        if (isBackButtonShown) {
            binding.toolbar.visible()
            binding.toolbar.titleView?.fadeInIfInvisible(DURATION)
            binding.toolbar.title = backText
            binding.toolbar.navigationContentDescription = backText
            binding.toolbar.setNavigationOnClickListener { viewModel.input.onNext(TextViewModel.Input.NavigationButtonClicked) }
        }

        // next button
        binding.bottomBar.primaryActionButton.fadeInIfInvisible(DURATION)
        binding.bottomBar.primaryActionButton.text = nextText.addArrow()
        binding.bottomBar.primaryActionButton.setOnClickListener {
            track(TrackingEvent.OnboardingLastScreenGoToFrontPageEvent)
            // The tracking event fires before the input is sent. nextTargetId is 0 when the
            // response gave none.
            viewModel.input.onNext(TextViewModel.Input.NextButtonClick(nextTarget, nextTargetId))
        }

        if (isAnimationShown) {
            binding.animationView.visible()
            binding.animationView.setAnimation(animation)
            // isAnimationShown already requires a non-zero resource id, so setAnimation never gets
            // 0 here.
            binding.animationView.playAnimation()
        }

        //skip button
        if (isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton.visible()
            binding.bottomBar.secondaryActionButton.text = skipText.addArrow()
            // The skip tap passes its target and id the same way the next tap does. When this
            // runs, skipTarget came from a non-null skipBtn.
            binding.bottomBar.secondaryActionButton.setOnClickListener { viewModel.input.onNext(TextViewModel.Input.SkipButtonClick(skipTarget, skipTargetId)) }
        }
    }
}
