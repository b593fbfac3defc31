/*
 * Drives the electric-car step of a profile flow by sending user input to EvCarViewModel and
 * drawing whichever of three questions it asks for: a yes/no radio group, a count of cars, or a
 * kilometre field. Once bound, the view sends the model one bundle of click, text-change and
 * editor-action streams. handleEvent sends each Output to a show method. Each show method first
 * makes only its own control visible, then fills the shared header, body and primary button
 * through setHeaderAndFooter. The car count stays in the view, so showing the state again keeps
 * what the user picked.
 */
package com.zaldeto.zaldeto.screens.profileinformationflow.evcar

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel.IOutput
import com.zaldeto.zaldeto.customviews.CustomRadioButton
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewProfileInformationFlowEvCarBinding
import com.zaldeto.zaldeto.managers.AccessibilityManager
import com.zaldeto.zaldeto.screens.profileinformationflow.evcar.EvCarViewModel.Input
import com.zaldeto.zaldeto.screens.profileinformationflow.evcar.EvCarViewModel.Output
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.fadeInUpIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.hideKeyboard
import dk.adaptmobile.amkotlinutil.extensions.invisible
import dk.adaptmobile.amkotlinutil.extensions.visible
import org.koin.mp.KoinPlatformTools

class EvCarView() : BaseView<ViewProfileInformationFlowEvCarBinding, EvCarViewModel>(EvCarViewClosure) {

    /**
     * Each level is passed to getDelayForLevel to set a view's fade start delay. DURATION is the
     * fade length given to every fade helper.
     */
    companion object {
        const val DURATION = 500L

        const val ANIMATION_LEVEL = 1
        const val HEADER_LEVEL = 2
        const val BODY_LEVEL = 3
        const val SECTION_LEVEL = 4
        const val BOTTOM_BAR_LEVEL = 5
    }

    private val accessibilityManager: AccessibilityManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        EvCarViewSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * It is stored through ArgumentDelegate rather than as a plain field. The secondary
     * constructor writes it and setViewModel reads it, so it must be set before the view model is
     * built.
     */
    private var targetId: Int by ArgumentDelegate()

    /**
     * Stays null until the count state is first shown. After that it is the count on screen,
     * changed by the buttons.
     */
    private var counter: Int? = null

    constructor(targetId: Int) : this() {
        this.targetId = targetId
    }

    /**
     * Sends a single Events input that bundles the observable streams. The model reads the button,
     * text and editor-action input from these, not from listeners set here.
     */
    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(
            Input.Events(
                nextClicked = binding.bottomBar.primaryActionButton.clicks(),
                textChanges = binding.numberOfKmInput.textChanges(),
                editorActions = binding.numberOfKmInput.editorActions(),
                skipButtonClicks = binding.bottomBar.secondaryActionButton.clicks()
            )
        )
    }

    override fun setViewModel() = EvCarViewModel(targetId)

    /**
     * Every Output subtype known here maps to exactly one render method.
     */
    override fun handleEvent(output: IOutput) {
        when (output) {
            is Output.ShowView -> showView(output)
            is Output.ShowHaveEvCarState -> showHaveEvCar(output.viewData)
            is Output.ShowNumberOfEvsState -> showNumberOfEvs(output.viewData)
            is Output.ShowNumberOfKmInEvCar -> showNumberOfKmInEvCar(output.viewData)
            is Output.HideKeyboard -> hideKeyboard()
        }
    }

    private fun showView(output: Output.ShowView) {
        // The toolbar is only set up when the model asks for it. Its back clicks go back to the
        // model as Input.BackButtonClicks rather than being handled here.
        if (output.viewData.isBackButtonShown) {
            binding.toolbar.visible()
            binding.toolbar.title = output.viewData.backBtn
            binding.toolbar.navigationContentDescription = output.viewData.backBtn
            binding.toolbar.setNavigationOnClickListener {
                viewModel.input.onNext(Input.BackButtonClicks)
            }
            binding.toolbar.titleView?.fadeInIfInvisible(DURATION)
        }
        binding.bottomBar.primaryActionButton.text = output.viewData.nextBtn.label
        binding.bottomBar.primaryActionButton.text = output.viewData.nextBtn.label

        if (output.viewData.showAnimation) {
            binding.animationView.fadeInUpIfInvisible(DURATION).startDelay = ANIMATION_LEVEL.getDelayForLevel()
        }

        if (output.viewData.isSkipButtonShown) {
            binding.bottomBar.secondaryActionButton.fadeInUpIfInvisible(DURATION).startDelay =
                BOTTOM_BAR_LEVEL.getDelayForLevel()
        }
    }

    private fun showHaveEvCar(viewData: HaveEvCarPageViewData) {
        // With no application context, nothing is drawn and the group stays as it was.
        val context = applicationContext ?: return

        setRadioButtonGroupVisible()
        setHeaderAndFooter(viewData.header, viewData.body, viewData.nextButtonLabel)

        // Each option is a pair of title and checked state. Its position i becomes the button id,
        // so the first option has id 0.
        viewData.haveEvCarOptions.toList().forEachIndexed { i, s ->
            val button = CustomRadioButton<Int>(context)
            button.id = i
            button.title = s.first
            button.description = ""
            button.setChecked(s.second)

            binding.haveEvcarRadioGroup.addView(button, i, groupSize = viewData.haveEvCarOptions.size)
        }

        binding.haveEvcarRadioGroup.setOnChangeListener {
            // Only id 0 counts as "have a car". Choosing the second option sends
            // HaveEvCarSelected(false).
            viewModel.input.onNext(Input.HaveEvCarSelected(it.toInt() == 0))
        }
    }

    private fun showNumberOfEvs(viewData: NumberOfEvCarsPageViewData) {
        setCounterViewVisible()
        binding.counter.incrementButton.contentDescription = viewData.addButtonContentDescription
        binding.counter.decrementButton.contentDescription = viewData.removeButtonContentDescription

        setHeaderAndFooter(viewData.header, viewData.body, viewData.nextButtonLabel)

        // Keep a count the user already changed when the state is shown again
        if (counter == null) {
            counter = viewData.currentCount
        }

        // Declared locally so it can read this state's singular and plural labels. A count of 1
        // uses labelSingularis; 0, 2 or more use labelPluralis. The number view's description
        // joins count and label so screen readers read both.
        fun setCountText(count: Int) {
            binding.counter.counterNumberView.text = count.toString()
            val countLabel = if (count == 1) viewData.labelSingularis else viewData.labelPluralis
            binding.counter.counterTextView.text = countLabel
            binding.counter.counterNumberView.contentDescription = "$count $countLabel"
        }

        setCountText(counter ?: viewData.currentCount)

        // Reads the stored count, or 1 while none is stored.
        binding.counter.decrementButton.setOnClickListener { view ->
            var i = counter ?: 1

            // At 1 or below the count is not lowered. The model gets SetNumberOfEvsSize(0), the
            // text stays as it is, and a long-press haptic marks the floor.
            if (i <= 1) {
                viewModel.input.onNext(Input.SetNumberOfEvsSize(0))
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                return@setOnClickListener
            }

            // Example: a counter of 3 becomes 2, takes the plural label, and is sent as size 2 and
            // announced as "2 " plus that label.
            i--

            val s = if (i == 1) viewData.labelSingularis else viewData.labelPluralis

            counter = i
            setCountText(i)

            viewModel.input.onNext(Input.SetNumberOfEvsSize(i))
            viewModel.input.onNext(Input.AnnounceNumberOfPersons("$i $s"))

            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }

        // Going up always lands on 2 or more, since the floor is 1, so the announcement always
        // uses the plural label.
        binding.counter.incrementButton.setOnClickListener { view ->
            var i = counter ?: 1

            i++

            counter = i
            setCountText(i)
            viewModel.input.onNext(Input.SetNumberOfEvsSize(i))
            viewModel.input.onNext(Input.AnnounceNumberOfPersons("$i ${viewData.labelPluralis}"))

            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }

        // All four counter parts share SECTION_LEVEL and fade in together.
        binding.counter.decrementButton.fadeInUpIfInvisible(DURATION).startDelay = SECTION_LEVEL.getDelayForLevel()
        binding.counter.incrementButton.fadeInUpIfInvisible(DURATION).startDelay = SECTION_LEVEL.getDelayForLevel()
        binding.counter.counterTextView.fadeInUpIfInvisible(DURATION).startDelay = SECTION_LEVEL.getDelayForLevel()
        binding.counter.counterNumberView.fadeInUpIfInvisible(DURATION).startDelay = SECTION_LEVEL.getDelayForLevel()
    }

    private fun showNumberOfKmInEvCar(viewData: NumberOfKmInEvCarPageViewData) {
        setNumberInKmInputEditTextVisible()
        setHeaderAndFooter(viewData.header, viewData.body, viewData.nextButtonLabel)

        // The field opens with the model's currentCountText and accepts numbers only. Text changes
        // reach the model through the streams sent in onViewBound.
        binding.numberOfKmInput.setupView(
            type = OrstedFieldType(
                inputType = OrstedInputType.Number,
                title = viewData.labelInput,
                text = viewData.currentCountText,
                contentDescription = viewData.editTextContentDescription,
                textIsImportantForAccessibility = true
            )
        )
    }

    /**
     * Used by all three states. It asks for accessibility focus on the header before new text is
     * set, sets the header and body, and fades them in, with the body after the header. It also
     * relabels the primary button.
     */
    private fun setHeaderAndFooter(header: String, body: String, nextButtonLabel: String) {
        accessibilityManager.getAccessibilityFocus(binding.intro.headerTextView)
        binding.intro.headerTextView.text = header
        binding.intro.headerTextView.contentDescription = header
        binding.intro.bodyTextView.contentDescription = body
        // The second argument names a stylesheet that the body text view uses to style the text.
        binding.intro.bodyTextView.setText(body, "andel_regular_cod_grey_16_px.css")
        binding.intro.headerTextView.fadeInUpIfInvisible(DURATION).startDelay = HEADER_LEVEL.getDelayForLevel()
        binding.intro.bodyTextView.fadeInUpIfInvisible(DURATION).startDelay = BODY_LEVEL.getDelayForLevel()
        binding.bottomBar.primaryActionButton.text = nextButtonLabel
        binding.bottomBar.primaryActionButton.fadeInIfInvisible(DURATION).startDelay = BOTTOM_BAR_LEVEL.getDelayForLevel()
    }

    /**
     * Each of these three helpers makes exactly one of the radio group, counter and kilometre
     * field visible and hides the other two.
     */
    private fun setNumberInKmInputEditTextVisible() {
        binding.haveEvcarRadioGroup.invisible()
        binding.counter.root.invisible()
        binding.numberOfKmInput.visible()
    }

    private fun setCounterViewVisible() {
        binding.haveEvcarRadioGroup.invisible()
        binding.counter.root.visible()
        binding.numberOfKmInput.invisible()
    }

    private fun setRadioButtonGroupVisible() {
        binding.haveEvcarRadioGroup.visible()
        binding.counter.root.invisible()
        binding.numberOfKmInput.invisible()
    }
}
