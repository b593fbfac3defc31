/*
 * Shows a screen that asks for the accommodation size as a number and connects it to
 * AccommodationSizeViewModel. Once the view is bound, it hands the view model the streams for
 * button clicks, text changes and editor actions. It then renders each output the view model
 * emits: a page setup that fills in and fades in the content, an input error, or a request to hide
 * the keyboard. The view model is built from targetId, which the Int constructor stores.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.accommodationsize

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewProfileInformationFlowAccommodationSizeBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.hideKeyboard
import dk.adaptmobile.amkotlinutil.extensions.visible
import org.koin.core.component.inject

class AccommodationSizeView() :
    BaseView<ViewProfileInformationFlowAccommodationSizeBinding, AccommodationSizeViewModel>(
        ViewProfileInformationFlowAccommodationSizeBinding::inflate
    ) {

    /**
     * Each LEVEL value is passed to getDelayForLevel, so every element's fade-in gets its own
     * start delay. DURATION is the fade length given to every fade helper.
     */
    companion object {
        const val DURATION = 500L
        const val ANIMATION_LEVEL = 1
        const val HEADER_LEVEL = 2
        const val BODY_LEVEL = 3
        const val RADIO_LEVEL = 4
    }

    /**
     * Stores the target so that setViewModel can later hand it to AccommodationSizeViewModel.
     */
    constructor(targetId: Int) : this() {
        this.targetId = targetId
    }

    private var targetId by ArgumentDelegate<Int>()

    private val accessibilityManager: AccessibilityManager by inject()

    /**
     * ADJUST_PAN moves the window so the focused input stays above the keyboard, instead of
     * resizing the layout.
     */
    override fun onViewBound(view: View, activity: Activity) {
        activity.window.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // All user-driven streams go over in one Events input, so the view model decides what
        // next, skip, typing and the keyboard's action key do.
        viewModel.input.onNext(
            AccommodationSizeViewModel.Input.Events(
                nextClicked = binding.bottomBar.primaryActionButton.clicks(),
                skipClicked = binding.bottomBar.secondaryActionButton.clicks(),
                textChanges = binding.addAccommodationSizeInput.textChanges(),
                editorActions = binding.addAccommodationSizeInput.editorActions()
            )
        )
    }

    override fun setViewModel(): AccommodationSizeViewModel = AccommodationSizeViewModel(targetId)

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is AccommodationSizeViewModel.Output.ShowAccommodationSizePage -> {
                // Puts accessibility focus on the header, so screen readers start reading at the
                // top of the page.
                accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
                // The toolbar is shown only when the view data has back-button text.
                if (output.viewData.isBackButtonShown) {
                    binding.toolbar.visible()
                    binding.toolbar.setTitle(output.viewData.backBtn)
                    binding.toolbar.setNavigationContentDescription(output.viewData.backBtn)
                    // A back press is forwarded to the view model as BackButtonClicks rather than
                    // handled here.
                    binding.toolbar.setNavigationOnClickListener {
                        viewModel.input.onNext(
                            AccommodationSizeViewModel.Input.BackButtonClicks
                        )
                    }
                    // titleView can be null, which is why the fade is called through a safe call.
                    binding.toolbar.titleView.apply {
                        this?.fadeInIfInvisible(DURATION)
                    }
                }
                binding.apply {
                    intro.headerTextView.text = output.viewData.header
                    intro.headerTextView.contentDescription = output.viewData.header
                    intro.bodyTextView.contentDescription = output.viewData.body
                    intro.bodyTextView.setText(output.viewData.body, "andel_regular_cod_grey_16_px.css")
                    // The current value is shown as the placeholder, not as text. An untouched
                    // field therefore shows the stored value, or "0", and anything the user types
                    // replaces it.
                    addAccommodationSizeInput.setupView(
                        OrstedFieldType(
                            type = OrstedInputType.Number,
                            title = output.viewData.labelInput,
                            placeHolderText = output.viewData.currentValue,
                            contentDescription = output.viewData.currentValueContentDescription,
                            shouldHaveBorder = true
                        )
                    )

                    bottomBar.primaryActionButton.text = output.viewData.nextBtn.label

                    // The animation view fades in only when the response asks for it. Otherwise it
                    // is left as it is.
                    if (output.viewData.showAnimation) {
                        animationView.fadeInUpIfInvisible(DURATION).apply {
                            startDelay = getDelayForLevel(ANIMATION_LEVEL)
                        }
                    }

                    // Setup the text for the bottom button
                    bottomBar.primaryActionButton.text = output.viewData.nextBtn.label
                    bottomBar.primaryActionButton.fadeInIfInvisible(DURATION)

                    // Setup the text for the secondary bottom button
                    if (output.viewData.skipBtn != null) {
                        bottomBar.secondaryActionButton.fadeInIfInvisible(DURATION)
                        bottomBar.secondaryActionButton.text = output.viewData.skipBtn.label
                    }
                    // Animate input views
                    intro.headerTextView.fadeInUpIfInvisible(DURATION).apply {
                        startDelay = getDelayForLevel(HEADER_LEVEL)
                    }
                    intro.bodyTextView.fadeInUpIfInvisible(DURATION).apply {
                        startDelay = getDelayForLevel(BODY_LEVEL)
                    }
                    addAccommodationSizeInput.fadeInUpIfInvisible(DURATION).apply {
                        startDelay = getDelayForLevel(RADIO_LEVEL)
                    }
                }
            }
            is AccommodationSizeViewModel.Output.ShowInputErrorText -> {
                // The error text comes from the view model's validation of the input.
                binding.addAccommodationSizeInput.showError(output.errorText)
            }
            is AccommodationSizeViewModel.Output.HideKeyBoard -> {
                hideKeyboard()
            }
        }
    }

    /**
     * On detach, a window-insets listener is installed on the root. On API 30 (R) and above, it
     * pads the root's bottom by the keyboard height. On older versions, it switches the window to
     * ADJUST_RESIZE. In both cases the insets are returned unchanged.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        binding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                binding.root.setPadding(0, 0, 0, imeHeight)
                windowInsets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.systemGestures())
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }

            windowInsets
        }
    }
}
