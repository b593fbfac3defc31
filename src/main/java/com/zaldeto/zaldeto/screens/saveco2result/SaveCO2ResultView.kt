/*
 * Shows the result of choosing a period to save CO2 for a usage type. The arguments are stored
 * through ArgumentDelegate so the no-argument constructor can rebuild the screen, and they are
 * passed on to the view model. Once bound, it tracks the screen, fades in the toolbar title and
 * forwards back presses. When the view model emits ShowResult, the texts, icon and animation are
 * filled in, and the close and schedule buttons send their clicks as inputs.
 */
package com.zaldeto.zaldeto.screens.saveco2result

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.text.bold
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.databinding.ViewSaveCo2ResultBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.saveco2choosetime.EnergyPeriod
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.visible
import dk.adaptmobile.amkotlinutil.extensions.visibleIf

@StatusBarColor(colorInt = R.color.deep_sapphire)
class SaveCO2ResultView() :
  BaseView<ViewSaveCo2ResultBinding, SaveCO2ResultViewModel>(ViewSaveCo2ResultBinding::inflate) {

  /**
   * Used when opening the screen: each argument is assigned to its delegated property so it is
   * kept in the view's arguments.
   */
  constructor(
    usageType: CO2UsageType,
    currentPeriod: EnergyPeriod,
    selectedPeriod: EnergyPeriod
  ) : this() {
    this.usageType = usageType
    this.currentPeriod = currentPeriod
    this.selectedPeriod = selectedPeriod
  }

  private var selectedPeriod by ArgumentDelegate<EnergyPeriod>()
  private var currentPeriod by ArgumentDelegate<EnergyPeriod>()
  private var usageType by ArgumentDelegate<CO2UsageType>()

  override fun setViewModel(): SaveCO2ResultViewModel {
    // Passes selectedPeriod before currentPeriod, an order that differs from the constructor's.
    return SaveCO2ResultViewModel(usageType, selectedPeriod, currentPeriod)
  }

  override fun onViewBound(view: View, activity: Activity) {
    track(TrackingScreen.SaveCO2Result)
    // Fades the title in over 500 ms if it is not yet visible, starting after the first level's
    // delay; the ?. calls skip this when there is no title view or no animator comes back.
    binding.toolbar.titleView?.fadeInIfInvisible(duration = 500)
        ?.apply {
          startDelay = getDelayForLevel(1)
        }

    binding.toolbar.setNavigationOnClickListener {
      (viewModel).input.onNext(SaveCO2ResultViewModel.Input.BackClick)
    }
  }

  override fun handleEvent(output: BaseViewModel.IOutput) {
    when (output) {
      is SaveCO2ResultViewModel.Output.ShowResult -> showResult(output.viewData)
      else -> Unit // Ignored
    }
  }

  private fun showResult(viewData: SaveCO2ResultViewModel.CO2ResultViewData) {
    binding.apply {
      // Fill in the rest of the screen once the description text has been set
      saveCO2ResultText.setText(viewData.descriptionResult) {
        toolbar.setTitle(viewData.buttonText)
        toolbar.setNavigationContentDescription(viewData.buttonText)
        binding.saveCO2ResultTitle.setText(viewData.title)
        binding.saveCO2ResultBannerTitle.setText(viewData.tipHeader)
        binding.saveCO2ResultBannerText.setText(viewData.tip)
        binding.saveCO2ResultCloseButtonText.setText(viewData.closeButtonText)
        saveCO2ResultCloseIcon.visible()
        saveCO2ResultAnimation.visibleIf(viewData.showAnimation)
      }
      // These listeners are set again each time ShowResult arrives, replacing the earlier ones.
      saveCO2ResultCloseButton.setOnClickListener {
        (viewModel).input.onNext(SaveCO2ResultViewModel.Input.CloseClicked)
      }
      saveCO2ResultScheduleButton.setOnClickListener {
        (viewModel).input.onNext(SaveCO2ResultViewModel.Input.ScheduleClicked)
      }
    }
  }

  /**
   * Joins the four parts into two lines with a blank line between them, with the hours and days
   * parts in bold; for example "You save", "2 hours", "That is", "3 days" gives "You save 2
   * hours", a blank line, then "That is 3 days", with 2 hours and 3 days bold.
   */
  private fun TextView.setDescriptionTexts(
    textBeforeView: String?,
    highlightedTextHours: String?,
    textAfterView: String?,
    highlightedTextDays: String?
  ) {
    // Without the leading text nothing is set, and the view keeps its current text.
    if (textBeforeView == null) return

    // If any other part is missing, only the leading text is shown, without styling.
    if (highlightedTextHours == null || textAfterView == null || highlightedTextDays == null) {
      return setText(textBeforeView)
    }

    val textBeforeHours = SpannableStringBuilder()
        .append(textBeforeView)
        .append(" ")
        .bold {
          append(highlightedTextHours)
        }
        .append("\n\n")
        .append(textAfterView)
        .append(" ")
        .bold {
          append(highlightedTextDays)
        }

    // Set as a spannable buffer so the bold spans stay with the text.
    setText(textBeforeHours, TextView.BufferType.SPANNABLE)
  }
}
