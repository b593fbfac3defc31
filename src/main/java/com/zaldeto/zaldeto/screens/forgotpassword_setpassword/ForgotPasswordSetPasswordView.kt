/*
 * A screen where the user enters a reset code and then a new password twice. On binding, it wraps
 * button clicks and field text changes as Input events and pushes them into the view model's input
 * subject, then records a tracking screen. The view model answers through handleEvent. RenderPage
 * fills the texts and fields and fades them in, CodeError marks the code field and reveals the
 * resend button, PasswordError marks the password field, and IsFieldsValid enables or dims the
 * next button.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewForgotPasswordSetPasswordBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.zaldeto.zaldeto.util.fadeIn
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

@StatusBarColor(R.color.alabaster_off_white)
class ForgotPasswordSetPasswordView :
    BaseView<ViewForgotPasswordSetPasswordBinding, ForgotPasswordSetPasswordViewModel> {

    constructor() : super(ViewForgotPasswordSetPasswordBinding::inflate)
    /**
     * Chains to the no-arg constructor first so the binding inflater is registered before the
     * three ArgumentDelegate properties are assigned.
     */
    constructor(
        type: ForgotPasswordType,
        email: String,
        code: String,
    ) : this() {
        this.type = type
        this.email = email
        this.code = code
    }

    /**
     * setViewModel reads type and email, and renderPage reads code, so these must be assigned
     * before those run, as the secondary constructor does.
     */
    private var type: ForgotPasswordType by ArgumentDelegate()
    private var email: String by ArgumentDelegate()
    private var code: String by ArgumentDelegate()

    /**
     * code is not passed here. The view model sees the code only through the text changes of the
     * code field, which renderPage prefills with it.
     */
    override fun setViewModel() = ForgotPasswordSetPasswordViewModel(type, email)

    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(ForgotPasswordSetPasswordViewModel.Input.BackButtonClicks(binding.include2.backButton.clicks()))
        // The three text streams go in one Input so the view model can judge the fields together
        // and answer with a single IsFieldsValid.
        viewModel.input.onNext(ForgotPasswordSetPasswordViewModel.Input.FieldInput(
            binding.code.textChanges(),
            binding.password.textChanges(),
            binding.repeatPassword.textChanges()) )
        viewModel.input.onNext(
            ForgotPasswordSetPasswordViewModel.Input.SendNewCodeButton(binding.sendNewCodeButton.clicks())
        )

        viewModel.input.onNext(ForgotPasswordSetPasswordViewModel.Input.SendClick(binding.nextButton.clicks()))

        track(TrackingScreen.ForgotPasswordSetPasswordScreen)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ForgotPasswordSetPasswordViewModel.Output.RenderPage -> {
                renderPage(output.viewData)
            }
            is ForgotPasswordSetPasswordViewModel.Output.CodeError -> {
                binding.code.showError(output.message)
                // The send-new-code button is revealed only here, after a code error, and fades in
                // with 500 as the argument.
                binding.sendNewCodeButton.fadeIn(500)
            }
            is ForgotPasswordSetPasswordViewModel.Output.PasswordError -> {
                binding.password.showError(output.message)
            }
            is ForgotPasswordSetPasswordViewModel.Output.IsFieldsValid -> {
                handleFieldValidation(output)
            }

        }
    }

    private fun handleFieldValidation(model: ForgotPasswordSetPasswordViewModel.Output.IsFieldsValid) {
        // For example, valid true gives an enabled button at alpha 1, while false disables it and
        // halves its alpha to 0.5 as a visual cue.
        if(model.valid){
            binding.nextButton.isEnabled = true
            binding.nextButton.alpha = 1f
        } else{
            binding.nextButton.isEnabled = false
            binding.nextButton.alpha = 0.5f
        }
    }

    private fun renderPage(viewData: ForgotPasswordSetPasswordViewData) {
        binding.include2.backButton.text = viewData.backButtonText
        binding.header.text = viewData.header
        // A null body is sent as an empty string. The lambda passed with the stylesheet name is
        // empty, so nothing runs after the text is set.
        binding.subHeader.setText(viewData.body ?: "", "forgot_password_style.css") {}
        // Only the code field gets a text value, prefilled from the code argument. Both password
        // fields start with just their placeholders.
        binding.code.setupView(OrstedFieldType(
            type = OrstedInputType.Text,
            placeholder = viewData.codePlaceholder,
            text = code,
            contentDescription = viewData.confirmCodeContentDescription,
            useAccessibility = true))
        binding.sendNewCodeButton.text = viewData.getNewConfirmationCode
        binding.passwordHeader.text = viewData.createPasswordHeader
        binding.passwordSubHeader.setText(viewData.createPasswordBody, "forgot_password_style.css") {}
        binding.password.setupView(OrstedFieldType(
            type = OrstedInputType.Password,
            placeholder = viewData.placeholderPassword,
            contentDescription = viewData.passwordContentDescription,
            useAccessibility = true))
        binding.repeatPassword.setupView(OrstedFieldType(
            type = OrstedInputType.Password,
            placeholder = viewData.placeholderConfirmPassword,
            contentDescription = viewData.passwordConfirmContentDescription,
            useAccessibility = true))
        binding.nextButton.text = viewData.loginButtonText

        // The header and subheader fade in only when their text is non-null. The field, header and
        // button views below fade in unconditionally.
        if (viewData.header != null) {
            binding.header.let { it.fadeInIfInvisible(500L).startDelay }
        }
        if (viewData.body != null) {
            binding.subHeader.let { it.fadeInIfInvisible(500L).startDelay }
        }
        binding.code.let { it.fadeInIfInvisible(500L).startDelay }
        binding.passwordHeader.let { it.fadeInIfInvisible(500L).startDelay }
        binding.password.let { it.fadeInIfInvisible(500L).startDelay }
        binding.repeatPassword.let { it.fadeInIfInvisible(500L).startDelay }
        binding.nextButton.let { it.fadeInIfInvisible(500L).startDelay }

    }
}
