/*
 * Shows a bottom sheet with the title and body given at construction. Once bound, it hands the
 * close button's click stream to the view model, and the CloseView output that comes back closes
 * the sheet.
 */
package com.zaldeto.zaldeto.screens.explanationbottomsheet

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseBottomSheetView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewExplanationBinding
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

class ExplanationView() :
    BaseBottomSheetView<ViewExplanationBinding, ExplanationViewModel>(ViewExplanationBinding::inflate) {

    private var title: String by ArgumentDelegate()
    private var body: String by ArgumentDelegate()

    constructor(title: String, body: String) : this() {
        this.title = title
        this.body = body
    }

    override fun setViewModel() = ExplanationViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        super.onViewBound(view, activity)
        binding.explanationTitle.text = title
        binding.explanationBody.setText(body)
        // Each bind hands over a new stream, which the view model subscribes to itself.
        viewModel.input.onNext(ExplanationViewModel.Input.CloseClicks(binding.topSection.closeClicks()))
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is ExplanationViewModel.Output.CloseView) closeBottomSheet()
    }
}
