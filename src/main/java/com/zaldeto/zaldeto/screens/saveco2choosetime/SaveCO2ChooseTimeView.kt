/*
 * Shows the screen where the user picks a time period to save CO2, driven by outputs from
 * SaveCO2ChooseTimeViewModel. The usage type comes in through the constructor and is handed to the
 * view model. handleEvent draws either an empty state or the filled screen with its list of period
 * choices, which fade in one stage after another. Back and footer clicks are pushed into
 * viewModel.input as Input events.
 */
package com.zaldeto.zaldeto.screens.saveco2choosetime

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.databinding.ViewSaveCo2ChooseTimeBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.gone
import dk.adaptmobile.amkotlinutil.extensions.visible

@StatusBarColor(R.color.deep_sapphire)
class SaveCO2ChooseTimeView :
    BaseView<ViewSaveCo2ChooseTimeBinding, SaveCO2ChooseTimeViewModel> {

    /**
     * Set by the one-argument constructor and read by setViewModel to build the view model.
     */
    private var usageType by ArgumentDelegate<CO2UsageType>()

    /**
     * The no-argument constructor only supplies the binding inflater; the usage-type constructor
     * delegates to it and then stores the argument.
     */
    constructor() : super(ViewSaveCo2ChooseTimeBinding::inflate)
    constructor(usageType: CO2UsageType) : this() {
        this.usageType = usageType
    }

    override fun setViewModel() = SaveCO2ChooseTimeViewModel(usageType)

    override fun onViewBound(view: View, activity: Activity) {
        track(TrackingScreen.SaveCO2ChooseTime)
    }

    /**
     * Only SetupView and ShowEmptyView are acted on; any other output passes through with no
     * effect.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is SaveCO2ChooseTimeViewModel.Output.SetupView -> setupView(output.viewData)
            is SaveCO2ChooseTimeViewModel.Output.ShowEmptyView -> showEmptyView(output.viewData)
        }
    }

    /**
     * Hides every choose-time title, subtitle and footer view and shows the empty image, title and
     * button instead; only the toolbar title fades in here.
     */
    private fun showEmptyView(viewData: SaveCO2ChooseTimeViewModel.SaveCO2ChooseTimeEmptyViewData) {
        binding.toolbar.title = viewData.backButton
        binding.toolbar.setNavigationContentDescription(viewData.backButton)
        binding.toolbar.titleView?.fadeInIfInvisible(duration = 500L).also {
            it?.startDelay = getDelayForLevel(1)
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(SaveCO2ChooseTimeViewModel.Input.BackClick)
        }

        binding.saveCO2ChooseTimeTitle.gone()
        binding.saveCO2ChooseTimeSubtitle.gone()
        binding.saveCO2ChooseTimeFooterTitle.gone()
        binding.saveCO2ChooseTimeFooterButton.gone()
        binding.saveCO2ChooseTimeFooterText.gone()

        binding.saveCO2EmptyViewTitle.text = viewData.title
        binding.saveCO2EmptyViewButton.text = viewData.button

        binding.saveCO2EmptyViewImage.visible()
        binding.saveCO2EmptyViewTitle.visible()
        binding.saveCO2EmptyViewButton.visible()
    }

    private fun setupView(viewData: SaveCO2ChooseTimeViewModel.SaveCO2ChooseTimeViewData) {
        // Period views need a Context, so nothing is set up while the view has no activity.
        val context = activity ?: return

        binding.toolbar.title = viewData.backButton
        binding.toolbar.setNavigationContentDescription(viewData.backButton)

        // Everything but the toolbar is filled in the lambda given to setText, so titles, choices
        // and fade-ins follow the styled subtitle.
        binding.saveCO2ChooseTimeSubtitle
            .setText(viewData.subtitle, "andel_regular_cod_grey_16_px.css") {
                binding.saveCO2ChooseTimeTitle.text = viewData.title
                binding.saveCO2ChooseTimeFooterTitle.text = viewData.footerTitle
                binding.saveCO2ChooseTimeFooterText.text = viewData.footerText
                binding.saveCO2ChooseTimeFooterButton.text = viewData.footerButton
                // Clearing first keeps a repeated SetupView from stacking duplicate period rows.
                binding.saveCO2ChooseTimeChoicesWrapper.removeAllViews()
                // Each period gets its list position, so three periods produce views with indexes
                // 0, 1 and 2 in order, all sharing this view model.
                for ((index, period) in viewData.periods.withIndex()) {
                    val periodView =
                        SaveCO2ChooseTimePeriodView(context, period, viewModel, index)
                    binding.saveCO2ChooseTimeChoicesWrapper.addView(periodView)
                }

                // Title and toolbar title use delay level 1 and the subtitle, choices and footer
                // use level 2, so the screen appears in two staggered steps.
                binding.saveCO2ChooseTimeTitle.fadeInIfInvisible(duration = 500L).also {
                    it?.startDelay = getDelayForLevel(1)
                }
                binding.toolbar.titleView?.fadeInIfInvisible(duration = 500L).also {
                    it?.startDelay = getDelayForLevel(1)
                }
                binding.saveCO2ChooseTimeSubtitle.fadeInIfInvisible(duration = 500L).also {
                    it?.startDelay = getDelayForLevel(2)
                }
                binding.saveCO2ChooseTimeChoicesWrapper.fadeInIfInvisible(duration = 500L).also {
                    it?.startDelay = getDelayForLevel(2)
                }
                binding.saveCO2ChooseTimeFooterTitle.fadeInIfInvisible(duration = 500L).also {
                    it.startDelay = getDelayForLevel(2)
                }
                binding.saveCO2ChooseTimeFooterText.fadeInIfInvisible(duration = 500L).also {
                    it.startDelay = getDelayForLevel(2)
                }
                binding.saveCO2ChooseTimeFooterButton.fadeInIfInvisible(duration = 500L).also {
                    it.startDelay = getDelayForLevel(2)
                }
            }

        // These listeners are set outside the setText lambda, so back and footer clicks work at
        // once.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(SaveCO2ChooseTimeViewModel.Input.BackClick)
        }
        binding.saveCO2ChooseTimeFooterButton.setOnClickListener {
            viewModel.input.onNext(SaveCO2ChooseTimeViewModel.Input.ViewGreenEnergy)
        }
    }

}
