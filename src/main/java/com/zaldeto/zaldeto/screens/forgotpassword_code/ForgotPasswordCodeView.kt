/*
 * Shows the forgot-password code screen and relays user actions to its view model. Once bound, it
 * hands back-button clicks, code text changes and next-button clicks to the view model's input as
 * three streams, then records a screen-tracking event. The view model, built from the stored type
 * and email, answers through handleEvent with page text to render or an error for the code field.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_code

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewForgotPasswordCodeBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate

@StatusBarColor(colorInt = R.color.alabaster_off_white)
class ForgotPasswordCodeView() :
    BaseView<ViewForgotPasswordCodeBinding, ForgotPasswordCodeViewModel>(
        ViewForgotPasswordCodeBinding::inflate
    ) {

    private var email: String by ArgumentDelegate()
    private var type: ForgotPasswordType by ArgumentDelegate()

    /**
     * Both values must be set here before setViewModel reads them; the no-argument constructor
     * relies on ArgumentDelegate to supply them.
     */
    constructor(type: ForgotPasswordType, email: String) : this() {
        this.type = type
        this.email = email
    }

    override fun setViewModel() = ForgotPasswordCodeViewModel(type, email)

    override fun onViewBound(view: View, activity: Activity) {
        viewModel.input.onNext(ForgotPasswordCodeViewModel.Input.BackButtonClicks(binding.include2.backButton.clicks()))
        viewModel.input.onNext(ForgotPasswordCodeViewModel.Input.CodeInput(binding.code.textChanges()))
        viewModel.input.onNext(ForgotPasswordCodeViewModel.Input.SendClick(binding.nextButton.clicks()))
        track(TrackingScreen.ForgotPasswordCodeScreen)
    }

    /**
     * Outputs other than RenderPage and Error are ignored, and an error message appears on the
     * code field rather than in a separate view.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is ForgotPasswordCodeViewModel.Output.RenderPage) {
            renderPage(output.viewData)
        } else if (output is ForgotPasswordCodeViewModel.Output.Error) {
            binding.code.showError(output.message)
        }
    }

    private fun renderPage(viewData: ForgotPasswordCodeViewData) {
        binding.include2.backButton.text = viewData.backButtonText
        binding.header.text = viewData.header
        // The code field takes plain text input with the alternative icon shown, and uses the
        // server-supplied placeholder and accessibility description.
        binding.code.setupView(
            OrstedFieldType(
                inputType = OrstedInputType.Text,
                hint = viewData.codePlaceholder,
                contentDescription = viewData.confirmationCodeContentDescription,
                showAlternativeIcon = true)
        )
        // The body is styled with a named stylesheet; the trailing lambda passed here does
        // nothing.
        binding.subHeader.setText(
            text = viewData.body,
            stylesheetName = "forgot_password_style.css"
        ) { }
        binding.nextButton.text = viewData.loginButtonText

        // The header, field and button get 500 ms fades, while the back button and body text are
        // updated without one.
        binding.header.fadeInIfInvisible(500L)
        binding.code.fadeInIfInvisible(500L)
        binding.nextButton.fadeInIfInvisible(500L)
    }
}
