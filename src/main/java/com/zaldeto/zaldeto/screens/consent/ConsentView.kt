/*
 * Consent screen with an all-or-necessary radio choice, two fold-out text sections and a bottom
 * bar with done and see-details buttons. Its three arguments are kept in argument delegates and
 * passed to the view model when setViewModel builds it. Clicks and radio changes become view model
 * inputs. The view model's RenderPage output fills the texts and rebuilds the radio options with
 * the current selection checked. The origin also decides whether the toolbar shows and which
 * screen is tracked.
 */
package com.zaldeto.zaldeto.screens.consent

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.CustomRadioButton
import com.zaldeto.zaldeto.databinding.ViewConsentBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ConsentViewOpenedFrom
import com.zaldeto.zaldeto.model.InformationFlowConsentPageResponse
import com.zaldeto.zaldeto.model.types.RoutingTarget
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegateNullable
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

class ConsentView() : BaseView<ViewConsentBinding, ConsentViewModel>(ViewConsentBinding::inflate) {

    /**
     * target and targetId may be null, while consentViewOpenedFrom is always required.
     */
    private var target by ArgumentDelegateNullable<RoutingTarget>()
    private var consentViewOpenedFrom by ArgumentDelegate<ConsentViewOpenedFrom>()
    private var targetId by ArgumentDelegateNullable<Int>()

    /**
     * The no-argument primary constructor leaves the arguments unset. This constructor stores all
     * three so setViewModel can read them.
     */
    constructor(target: RoutingTarget?, consentViewOpenedFrom: ConsentViewOpenedFrom, targetId: Int?) : this() {
        this.target = target
        this.consentViewOpenedFrom = consentViewOpenedFrom
        this.targetId = targetId
    }

    override fun setViewModel() = ConsentViewModel(target, consentViewOpenedFrom, targetId)

    override fun onViewBound(view: View, activity: Activity) {
        // When opened from Home the toolbar, with its back navigation, is not shown.
        binding.consentToolbar.visibleIf(consentViewOpenedFrom !is ConsentViewOpenedFrom.Home)
        binding.consentToolbar.setNavigationOnClickListener { viewModel.input.onNext(ConsentViewModel.Input.BackClicked) }
        binding.consentBottomBar.consentPrimaryActionButton.setOnClickListener {
            viewModel.input.onNext(ConsentViewModel.Input.DoneClicked)
        }
        binding.consentBottomBar.consentSecondaryActionButton.setOnClickListener {
            viewModel.input.onNext(ConsentViewModel.Input.SeeDetailsClicked)
        }
        // The privacy and terms texts are folded out by their buttons
        binding.consentFirstBodyTextView.gone()
        binding.consentSecondBodyTextView.gone()
        // Each button toggles its text: a visible text is hidden and a hidden one is shown.
        binding.consentFirstBodyButton.setOnClickListener { binding.consentFirstBodyTextView.visibleIf(binding.consentFirstBodyTextView.visibility != View.VISIBLE) }
        binding.consentSecondBodyButton.setOnClickListener { binding.consentSecondBodyTextView.visibleIf(binding.consentSecondBodyTextView.visibility != View.VISIBLE) }
        // The listener value must match a ConsentType constant name exactly, such as "ALL". Any
        // other value makes valueOf throw IllegalArgumentException.
        binding.consentRadioGroupAddress.setOnChangeListener { value ->
            viewModel.input.onNext(ConsentViewModel.Input.ConsentTypeSelected(ConsentViewModel.ConsentType.valueOf(value)))
        }

        // The tracked screen depends on where the consent screen was opened from.
        track(
            when (consentViewOpenedFrom) {
                ConsentViewOpenedFrom.Home -> TrackingScreen.ConsentFromHome
                ConsentViewOpenedFrom.Onboarding -> TrackingScreen.ConsentFromOnboarding
                ConsentViewOpenedFrom.Profile -> TrackingScreen.ConsentFromSettings
            }
        )
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is ConsentViewModel.Output.RenderPage) render(output.page, output.selected)
    }

    private fun render(page: InformationFlowConsentPageResponse, selected: ConsentViewModel.ConsentType?) {
        // Rendering is skipped when the view has no activity, because the radio buttons are built
        // with it.
        val activity = activity ?: return
        binding.consentToolbar.title = page.backButton
        binding.consentToolbar.setNavigationContentDescription(page.backButton)
        binding.consentHeaderTextView.text = page.header
        binding.consentBodyTextView.setText(page.body)
        binding.consentFirstBodyTextView.text = page.privacyText
        binding.consentFirstBodyButton.text = page.privacyButtonText
        // Terms texts are optional. The button only shows when both the text and its label exist.
        // Since the terms text starts hidden, the section stays hidden without the button.
        binding.consentSecondBodyTextView.text = page.termsText.orEmpty()
        binding.consentSecondBodyButton.text = page.termsButtonText.orEmpty()
        binding.consentSecondBodyButton.visibleIf(page.termsText != null && page.termsButtonText != null)
        binding.consentBottomBar.consentPrimaryActionButton.text = page.doneButton.label
        binding.consentBottomBar.consentSecondaryActionButton.text = page.seeDetails

        // The list order fixes the radio order: ALL at index 0, NECESSARY at index 1.
        val options = listOf(ConsentViewModel.ConsentType.ALL to page.acceptAll, ConsentViewModel.ConsentType.NECESSARY to page.onlyRequired)
        // Clearing first keeps a repeated render from doubling the options.
        binding.consentRadioGroupAddress.clearRadioItems()
        options.forEachIndexed { index, (type, label) ->
            val button = CustomRadioButton<ConsentViewModel.ConsentType>(activity).apply {
                id = type
                title = label
            }
            // An option starts checked only if it equals selected, so a null selection leaves both
            // unchecked. The option count goes along with each add.
            binding.consentRadioGroupAddress.addView(button, index, type == selected, options.size)
        }

        // Header, body and radio group fade in at levels 1, 2 and 3.
        binding.consentHeaderTextView.fadeInIfInvisible(500).startDelay = getDelayForLevel(1)
        binding.consentBodyTextView.fadeInIfInvisible(500).startDelay = getDelayForLevel(2)
        binding.consentRadioGroupAddress.fadeInIfInvisible(500).startDelay = getDelayForLevel(3)
    }
}
