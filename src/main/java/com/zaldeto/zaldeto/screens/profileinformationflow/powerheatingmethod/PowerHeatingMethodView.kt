/*
 * Renders one step of the profile information flow, where the user picks a power heating option
 * from a radio group and moves on with the bottom bar buttons. onViewBound passes the primary and
 * secondary button click streams to the view model once. When the view model later emits
 * ShowPowerHeatingPage, handleEvent fills the toolbar, texts, radio buttons and button labels from
 * the view data and fades them in. Option choices and back clicks go back to the view model
 * through the same input subject.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.powerheatingmethod

import android.app.Activity
import android.view.View

import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.CustomRadioButton
import com.zaldeto.zaldeto.databinding.ViewProfileInformationFlowPowerHeatingMethodBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val FADE_DURATION = 500L

class PowerHeatingMethodView() :
    BaseView<ViewProfileInformationFlowPowerHeatingMethodBinding, PowerHeatingMethodViewModel>(
            ViewProfileInformationFlowPowerHeatingMethodBinding::inflate
    ), KoinComponent {
    /**
     * The secondary constructor writes this value, and setViewModel reads it to build the view
     * model, so it must be set before the view model is created.
     */
    private var targetId by ArgumentDelegate<Int>()
    private val accessibilityManager: AccessibilityManager by inject()

    constructor(targetId: Int): this() {
        this.targetId = targetId
    }

    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(PowerHeatingMethodViewModel.Input.Events(
                binding.bottomBar.primaryActionButton.clicks(),
                binding.bottomBar.secondaryActionButton.clicks(),
        ))
    }

    override fun setViewModel() = PowerHeatingMethodViewModel(targetId)

    override fun handleEvent(output: BaseViewModel.IOutput) = when (output) {
        is PowerHeatingMethodViewModel.Output.ShowPowerHeatingPage -> showPowerHeatingPage(output.viewData)
        else -> Unit
    }

    private fun showPowerHeatingPage(viewData: PowerHeatingMethodViewData) {
        // If the view is not attached to an activity, nothing is rendered and the output is
        // dropped.
        val context = activity ?: return
        accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
        // When the back button is hidden, the toolbar is left as it is and gets no navigation
        // listener, so the view model never receives BackButtonClicked.
        if (viewData.isBackButtonShown) {
            binding.toolbar.visible()
            binding.toolbar.title = viewData.backBtn
            binding.toolbar.navigationContentDescription = viewData.backBtn
            binding.toolbar.titleView?.fadeInIfInvisible(FADE_DURATION)
            binding.toolbar.setNavigationOnClickListener {
                viewModel.input.onNext(PowerHeatingMethodViewModel.Input.BackButtonClicked)
            }
        }
        binding.intro.headerTextView.text = viewData.header
        binding.intro.bodyTextView.setText(viewData.body, "andel_regular_cod_grey_16_px.css") {}

        // Each option becomes a radio button whose id is the option's value. Only the option whose
        // value matches the preselected one is checked; for example, options "a" and "b" with "b"
        // preselected give "b" checked.
        viewData.options.forEachIndexed { index, heatingOption ->
            val id = heatingOption.value
            val title = heatingOption.label
            val checked = heatingOption.value == viewData.selectedPowerHeatingOption?.value
            val radioButton = CustomRadioButton<String>(context).apply {
                this.id = id
                this.title = title
                this.description = ""
                this.isChecked = checked
            }

            binding.radioGroup.addView(radioButton, index, false, viewData.options.size)
        }

        // The skip button is faded in only when the page provides one; otherwise it stays as it
        // is, and its text is set to an empty string below.
        viewData.skipBtn?.let {
            binding.bottomBar.secondaryActionButton.fadeInIfInvisible(FADE_DURATION)
        }

        with (binding) {
            // The delay levels 1 to 4 stagger the fade-ins, so the animation, header, body and
            // options appear one after another.
            if (viewData.showAnimation) {
                animationView.fadeInUpIfInvisible(FADE_DURATION).startDelay = getDelayForLevel(1)
            }
            intro.headerTextView.fadeInUpIfInvisible(FADE_DURATION).startDelay = getDelayForLevel(2)
            intro.bodyTextView.fadeInUpIfInvisible(FADE_DURATION).startDelay = getDelayForLevel(3)
            radioGroup.fadeInUpIfInvisible(FADE_DURATION).startDelay = getDelayForLevel(4)

            // Choosing any option makes the primary button fully opaque and enabled, then reports
            // the chosen id to the view model.
            radioGroup.setOnChangeListener { id ->
                bottomBar.primaryActionButton.alpha = 1f
                bottomBar.primaryActionButton.isEnabled = true
                viewModel.input.onNext(PowerHeatingMethodViewModel.Input.HeatingOptionSelected(id))
            }

            bottomBar.primaryActionButton.text = viewData.nextBtn.label
            bottomBar.secondaryActionButton.text = viewData.skipBtn?.label ?: ""
            bottomBar.primaryActionButton.fadeInIfInvisible(FADE_DURATION)
        }
    }
}
