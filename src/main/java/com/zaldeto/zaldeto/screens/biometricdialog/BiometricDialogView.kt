/*
 * Binds the biometric opt-in dialog layout to BiometricDialogViewModel and passes events both
 * ways. Once the views are bound, it hands both buttons' click streams to the view model as
 * inputs. When the view model reports AddButtonClicked, it starts biometric validation against the
 * activity and feeds the resulting stream back as another input. A PageFetched output fills the
 * title, description and button texts.
 */
package com.zaldeto.zaldeto.screens.biometricdialog

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.databinding.ViewBiometricLoginBinding
import com.zaldeto.zaldeto.managers.BiometricManager
import com.jakewharton.rxbinding4.view.clicks

//View

class BiometricDialogView :
    BaseView<ViewBiometricLoginBinding, BiometricDialogViewModel>(ViewBiometricLoginBinding::inflate) {

    /**
     * These click streams are passed on unsubscribed; the view model's handlers subscribe to them.
     */
    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(
            BiometricDialogViewModel.Input.AddButtonClick(binding.biometricEnableButton.clicks())
        )
        viewModel.input.onNext(
            BiometricDialogViewModel.Input.NotNowButtonClick(binding.biometricNotNowButton.clicks())
        )
    }

    override fun setViewModel() = BiometricDialogViewModel()

    /**
     * Validation needs the activity, so the view starts it here rather than the view model.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is BiometricDialogViewModel.Output.AddButtonClicked -> {
                //TODO should this be in viewModel.init()?
                viewModel.input.onNext(
                    BiometricDialogViewModel.Input.BiometricDialog(
                        BiometricManager.validate(activity)
                    )
                )
            }
            is BiometricDialogViewModel.Output.PageFetched -> renderPage(output.viewData)
        }
    }

    private fun renderPage(viewData: BiometricViewData) {
        binding.apply {
            biometricTitle.text = viewData.header
            biometricDescription.text = viewData.body
            biometricEnableButton.text = viewData.okButton
            biometricNotNowButton.text = viewData.cancelButton

        }
    }
}
