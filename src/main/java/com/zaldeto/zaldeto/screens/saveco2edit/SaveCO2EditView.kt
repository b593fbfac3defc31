/*
 * Bottom sheet where the user edits how long a CO2 activity lasts, driven by SaveCO2EditViewModel
 * through inputs and outputs. Binding wires Save to the view model and lets Cancel and the close
 * control close the sheet directly. The view model answers with SetupView, which fills the texts
 * and slider and then hands back the slider's change stream. Its later outputs update the duration
 * label or close the sheet. After closing, the view sends ViewClosed.
 */
package com.zaldeto.zaldeto.screens.saveco2edit

import android.app.Activity
import android.view.View

import androidx.lifecycle.Lifecycle

import autodispose2.androidx.lifecycle.autoDispose

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseBottomSheetView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.databinding.ViewSaveCo2EditBinding
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.Co2MainPageResponse
import com.jakewharton.rxbinding4.widget.userChanges

import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

@StatusBarColor(colorInt = R.color.deep_sapphire)
class SaveCO2EditView() :
    BaseBottomSheetView<ViewSaveCo2EditBinding, SaveCO2EditViewModel>(ViewSaveCo2EditBinding::inflate) {

    /**
     * Read by setViewModel and by cancel tracking, so it must be assigned before either runs, as
     * the secondary constructor does.
     */
    private var usageType by ArgumentDelegate<CO2UsageType>()

    private var co2MainPageResponse by ArgumentDelegate<Co2MainPageResponse>()

    constructor(usageType: CO2UsageType, co2MainPageResponse: Co2MainPageResponse) : this() {
        this.usageType = usageType
        this.co2MainPageResponse = co2MainPageResponse
    }

    /**
     * Takes the two delegated arguments, so both must already be set when the base class asks for
     * the view model.
     */
    override fun setViewModel(): SaveCO2EditViewModel = SaveCO2EditViewModel(usageType, co2MainPageResponse)

    override fun onViewBound(view: View, activity: Activity) {
        super.onViewBound(view, activity)
        TrackingScreen.SaveCO2Edit.track()
        // Save does not close the sheet itself. It only sends SaveClicked, and any closing arrives
        // later as a CloseView output.
        binding.saveCO2EditDurationSaveButton.setOnClickListener {
            viewModel.input.onNext(SaveCO2EditViewModel.Input.SaveClicked)
        }
        // Cancel logs its tracking event and closes without sending any input to the view model.
        binding.saveCO2EditDurationCancelButton.setOnClickListener {
            TrackingEvent.SaveCO2EditDurationDidCancel(usageType).track()
            closeBottomSheet()
        }
        // The subscription is disposed at ON_DESTROY. Unlike Cancel, this path records no tracking
        // event.
        binding.topSection.closeClicks().autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                closeBottomSheet()
            }
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is SaveCO2EditViewModel.Output.SetupView -> setupView(output.viewData)
            is SaveCO2EditViewModel.Output.SetSliderLabel -> {
                binding.saveCO2EditDuration.setText(output.label)
            }
            is SaveCO2EditViewModel.Output.CloseView -> closeBottomSheet {
                viewModel.input.onNext(SaveCO2EditViewModel.Input.ViewClosed)
            }
        }
    }

    private fun setupView(viewData: EnergyActivityEditSliderViewData) {
        binding.saveCO2EditEnergyActivityName.setText(viewData.energyActivityName)
        binding.saveCO2EditTitle.setText(viewData.title)
        binding.saveCO2EditDurationTopLabel.setText(viewData.durationTopLabel)
        binding.saveCO2EditDuration.setText(viewData.startDurationLabel)
        binding.saveCO2EditDurationBottomLabel.setText(viewData.durationBottomLabel)
        // Max is set before progress because a SeekBar clamps progress to its current max, and a
        // start above the old max would otherwise be cut down.
        binding.saveCO2EditDurationSlider.max = viewData.maxDuration
        binding.saveCO2EditDurationSlider.progress = viewData.startDuration
        binding.saveCO2EditDurationSaveButton.setText(viewData.saveButtonLabel)
        binding.saveCO2EditDurationCancelButton.setText(viewData.cancelButtonLabel)
        // The stream is handed over only after max and progress are set, so the view model
        // subscribes to a slider already positioned at startDuration.
        viewModel.input.onNext(
            SaveCO2EditViewModel.Input.SliderChanged(binding.saveCO2EditDurationSlider.userChanges())
        )
    }
}
