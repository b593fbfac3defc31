/*
 * Screen that builds its own PushDialogViewModel, passes it the accept and ask-later click streams
 * once the view is bound, and fills in the dialog text when handleEvent receives DialogFetched.
 * Input flows from the buttons into viewModel.input, and results come back through handleEvent
 * into renderPage.
 */
package com.zaldeto.zaldeto.screens.pushdialog

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewPushDialogBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.jakewharton.rxbinding4.view.clicks

class PushDialogView : BaseView<ViewPushDialogBinding, PushDialogViewModel> (ViewPushDialogBinding::inflate) {

    override fun setViewModel(): PushDialogViewModel {
        return PushDialogViewModel()
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        // Any other output type matches no branch and is ignored.
        when (output) {
            is PushDialogViewModel.Output.DialogFetched -> {
                renderPage(output.viewData)
            }
        }
    }

    override fun onViewBound(view: View, activity: Activity) {
        track(TrackingScreen.PushDialog)

        // The click Observable itself goes into the input stream, so nothing in this view reacts
        // to the click directly.
        viewModel.input.onNext(PushDialogViewModel.Input.AcceptClick(binding.pushDialogAccept.clicks()))

        viewModel.input.onNext(PushDialogViewModel.Input.AskLaterClick(binding.pushDialogAskLater.clicks()))
    }

    private fun renderPage(viewData: PushDialogViewData) {

        binding.pushDialogTitle.text = viewData.pushTitle

        binding.pushDialogDescription.setText(viewData.pushBody, "andel_regular_14px_charcoal_seas.css") {
            }

        binding.pushDialogAccept.text = viewData.pushPrimaryButton

        binding.pushDialogAskLater.text = viewData.pushSecondaryButton
    }
}
