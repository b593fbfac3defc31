/*
 * Screen where the user enters an emailed verification code and a new password. onViewBound wires
 * the back button and sends the view model a single SaveClicks input holding the save-click stream
 * and both text-change streams, so validation happens in the view model. handleEvent routes each
 * Output either to render or to one widget: the code field, the password field or the body text.
 * render fills all texts from the page response, sets up the two input fields, and fades parts in
 * level by level.
 */
package com.zaldeto.zaldeto.screens.changepassword

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputTrackingType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewChangePasswordBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.network.password.PasswordPageResponse
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.zaldeto.zaldeto.util.getDelayForLevel
import com.jakewharton.rxbinding4.view.clicks

class ChangePasswordView : BaseView<ViewChangePasswordBinding, ChangePasswordViewModel>(ViewChangePasswordBinding::inflate) {

    override fun setViewModel() = ChangePasswordViewModel()

    override fun onViewBound(view: View, activity: Activity) {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.input.onNext(ChangePasswordViewModel.Input.BackButtonClick)
        }
        // This is sent once per bind. textChanges supplies an initial value, so the view model's
        // withLatestFrom has a code and a password before anything is typed.
        viewModel.input.onNext(
            ChangePasswordViewModel.Input.SaveClicks(
                binding.changePasswordSave.clicks(),
                binding.changePasswordVerificationCodeInput.textChanges(),
                binding.changePasswordPasswordInput.textChanges()
            )
        )
        track(TrackingScreen.ChangePasswordScreen)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ChangePasswordViewModel.Output.RenderPage -> render(output.page)
            is ChangePasswordViewModel.Output.CodeError -> binding.changePasswordVerificationCodeInput.showError(output.message)
            is ChangePasswordViewModel.Output.PasswordError -> binding.changePasswordPasswordInput.showError(output.message)
            is ChangePasswordViewModel.Output.PasswordChanged -> binding.changePasswordBody.setText(output.message)
        }
    }

    private fun render(page: PasswordPageResponse) {
        binding.toolbar.title = page.buttons.back.label
        binding.toolbar.setNavigationContentDescription(page.buttons.back.label)
        binding.changePasswordTitle.text = page.header
        binding.changePasswordBody.setText(page.body)
        // The code field uses the plain text input type, while the password field below uses the
        // password type and its own tracking type.
        binding.changePasswordVerificationCodeInput.setupView(
            OrstedFieldType(
                inputType = OrstedInputType.Text,
                hint = page.verificationCode,
                contentDescription = page.a11y.voiceoverCode
            )
        )
        binding.changePasswordPasswordInput.setupView(
            OrstedFieldType(
                inputType = OrstedInputType.Password,
                hint = page.passwordPlaceholder,
                contentDescription = page.a11y.voiceoverPassword,
                inputTrackingType = OrstedInputTrackingType.ChangePassword
            )
        )
        binding.changePasswordSave.text = page.buttons.save.label

        // The title view may be absent, hence the safe calls. Levels 1, 2 and 3 bring in the title
        // first, then both inputs, then the save button.
        binding.toolbar.titleView?.fadeInIfInvisible(500)?.startDelay = getDelayForLevel(1)
        binding.changePasswordTitle.fadeInIfInvisible(500).startDelay = getDelayForLevel(1)
        binding.changePasswordVerificationCodeInput.fadeInIfInvisible(500).startDelay = getDelayForLevel(2)
        binding.changePasswordPasswordInput.fadeInIfInvisible(500).startDelay = getDelayForLevel(2)
        binding.changePasswordSave.fadeInIfInvisible(500).startDelay = getDelayForLevel(3)
    }
}
