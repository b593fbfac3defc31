/*
 * Drives a screen for editing how long a CO2 usage type lasts. On creation it emits SetupView with
 * the usage type and main-page data. Slider input is turned into minutes and a label, Save tracks
 * the chosen duration and closes the view, and ViewClosed routes back with the minutes and the
 * usage type id.
 */
package com.zaldeto.zaldeto.screens.saveco2edit

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.util.convertToDurationString
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class SaveCO2EditViewModel(
  private val usageType: CO2UsageType,
  private val co2MainPageResponse: Co2MainPageResponse
) : BaseViewModel() {

  data class SaveCO2EditResult(
    val duration: Int,
    val id: String
  )

  /**
   * Starts from the saved duration, or the type's default when none is set, so leaving without
   * moving the slider returns that value.
   */
  private var selectedMinutes: Int = usageType.setDuration
      ?: usageType.defaultDurationInMinutes

  init {
    output.onNext(Output.SetupView(EnergyActivityEditSliderViewData(usageType, co2MainPageResponse)))
  }

  override fun handleInput(input: IInput) {
    when (input) {
      is Input.SliderChanged -> handleSliderChanged(input.userChanges)
      Input.SaveClicked -> {
        // Save does not route back itself; the result is only sent on ViewClosed.
        track(TrackingEvent.SaveCO2EditDurationDidEdit(usageType, selectedMinutes))
        output.onNext(Output.CloseView)
      }
      Input.ViewClosed -> {
        routing.onNext(Routing.Back(data = SaveCO2EditResult(selectedMinutes, usageType.id)))
      }
    }
  }

  /**
   * Slider positions are zero-based steps: position p gives (p + 1) × interval minutes, so with a
   * 15-minute interval position 0 is 15 and position 3 is 60. The subscription is tied to
   * disposeBag, and because the observable emits its current value on subscribe, the label is set
   * at once.
   */
  private fun handleSliderChanged(sliderChanges: InitialValueObservable<Int>) {
    sliderChanges
        .subscribeOnAndroidMain()
        .subscribeBy(
            onError = { LogManager.log(it) },
            onNext = {
              selectedMinutes = (it + 1) * usageType.intervalDurationInMinutes
              val durationString =
                  convertToDurationString(selectedMinutes)
              output.onNext(Output.SetSliderLabel(durationString))
            }
        )
        .addTo(disposeBag)
  }

  sealed class Input : BaseViewModel.IInput {
    object SaveClicked : Input()
    object ViewClosed : Input()
    data class SliderChanged(
      val userChanges: InitialValueObservable<Int>
    ) : Input()
  }

  sealed class Output : BaseViewModel.IOutput {
    object CloseView : Output()
    data class SetupView(val viewData: EnergyActivityEditSliderViewData) : Output()
    data class SetSliderLabel(val label: String) : Output()
  }
}
