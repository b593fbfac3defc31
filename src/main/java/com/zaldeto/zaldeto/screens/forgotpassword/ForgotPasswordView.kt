/*
 * Shows the forgot-password screen for a given type. On bind it hands the back, email-text and
 * send streams to the view model and tracks the screen. The view model answers with the page
 * content, an email error or whether the email is valid. The page content arrives after bind, so
 * renderPage fills in the texts and the email field and then fades them in.
 */
package com.zaldeto.zaldeto.screens.forgotpassword

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewForgotPasswordBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

@StatusBarColor(colorInt = R.color.alabaster_off_white)
class ForgotPasswordView() :
    BaseView<ViewForgotPasswordBinding, ForgotPasswordViewModel>(ViewForgotPasswordBinding::inflate) {

    /**
     * Set by the secondary constructor and handed to the view model in setViewModel.
     */
    private var type: ForgotPasswordType by ArgumentDelegate()

    constructor(type: ForgotPasswordType) : this() {
        this.type = type
    }

    override fun setViewModel() = ForgotPasswordViewModel(type)

    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(ForgotPasswordViewModel.Input.BackButtonClicks(binding.include2.backButton.clicks()))
        viewModel.input.onNext(ForgotPasswordViewModel.Input.EmailInput(binding.email.textChanges()))
        viewModel.input.onNext(ForgotPasswordViewModel.Input.SendClick(binding.nextButton.clicks()))
        track(TrackingScreen.ForgotPasswordScreen)
    }

    /**
     * An invalid email only dims the send button to half opacity; the button stays clickable and
     * the view model decides what a click does.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is ForgotPasswordViewModel.Output.RenderPage -> renderPage(output.viewData)
            is ForgotPasswordViewModel.Output.Error -> binding.email.showError(output.message)
            is ForgotPasswordViewModel.Output.IsEmailValid -> binding.nextButton.alpha = if (output.isEmailValid) 1f else 0.5f
        }
    }

    private fun renderPage(viewData: ForgotPasswordViewData) {
        binding.include2.backButton.text = viewData.backButtonText
        binding.header.text = viewData.header
        // The body is styled with forgot_password_style.css, and its callback is left empty.
        binding.subHeader.setText(viewData.body, "forgot_password_style.css") { }
        binding.email.setupView(
            OrstedFieldType(
                inputType = OrstedInputType.Email,
                hint = viewData.emailPlaceholder,
                contentDescription = viewData.emailContentDescription
            )
        )
        binding.nextButton.text = viewData.sendButtonText

        // The header, field and button fade with the same 500L duration.
        binding.header.fadeInIfInvisible(500L)
        binding.email.fadeInIfInvisible(500L)
        binding.nextButton.fadeInIfInvisible(500L)
    }
}
