/*
 * Shows one time period on the choose-time screen. The secondary constructor fills the inflated
 * layout from prepared view data, sends See-more taps to the view model tagged with this period's
 * index, and animates the progress bar once the view has been measured.
 */
package com.zaldeto.zaldeto.screens.saveco2choosetime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldeto.zaldeto.databinding.CustomSaveCo2ChooseTimePeriodBinding
import com.zaldeto.zaldeto.util.convertPixelsToDp
import com.zaldeto.zaldeto.util.expandToPercentage
import dk.adaptmobile.amkotlinutil.extensions.afterLatestMeasured

class SaveCO2ChooseTimePeriodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: CustomSaveCo2ChooseTimePeriodBinding = CustomSaveCo2ChooseTimePeriodBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, viewData: SaveCO2ChooseTimeViewModel.SaveCO2ChooseTimePeriodViewData, viewModel: SaveCO2ChooseTimeViewModel, index: Int) : this(context) {
        binding.saveCO2ChooseTimePeriodUsage.text = viewData.kwhUsage
        binding.saveCO2ChooseTimePeriodUsageLabel.text = viewData.usageLabel
        binding.saveCO2ChooseTimePeriodDuration.text = viewData.timeDuration
        binding.saveCO2ChooseTimePeriodDurationLabel.text = viewData.timeLabel
        binding.saveCO2ChooseTimePeriodSeeMoreButton.text = viewData.buttonText
        binding.saveCO2ChooseTimePeriodSeeMoreButton.setOnClickListener {
            // The index tells the view model which period's button was tapped.
            viewModel.input.onNext(SaveCO2ChooseTimeViewModel.Input.SeeMoreClicked(index))
        }
        afterLatestMeasured {
            binding.saveCO2ChooseTimePeriodProgress.apply {
                // The view's pixel width, converted to dp, goes in with viewData.percentageKwh,
                // and subscribe() starts the returned stream without handling its result.
                expandToPercentage(0L, viewData.percentageKwh, 0L,
                    convertPixelsToDp(this@SaveCO2ChooseTimePeriodView.width, context)).subscribe()
            }
        }
    }

}
