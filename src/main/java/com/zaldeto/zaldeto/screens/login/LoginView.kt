/*
 * Login screen that hands its field and button streams to LoginViewModel and fills in its texts
 * when the view model delivers the page content. onViewBound sends each stream once, ends with
 * IntroScreen and tracks the screen. handleEvent either shows a login error or renders the page.
 * Rendering sets up both input fields and the button texts, starts biometric authentication when
 * it is enabled, and fades in every element. The noAgreements argument is kept through
 * ArgumentDelegate and passed into the view model when setViewModel creates it.
 */
package com.zaldeto.zaldeto.screens.login

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.customviews.OrstedFieldType
import com.zaldeto.zaldeto.customviews.OrstedImeAction
import com.zaldeto.zaldeto.customviews.OrstedInputTrackingType
import com.zaldeto.zaldeto.customviews.OrstedInputType
import com.zaldeto.zaldeto.databinding.ViewLoginBinding
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.BiometricManager
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.fadeInIfInvisible
import com.jakewharton.rxbinding4.view.clicks
import dk.adaptmobile.amkotlinutil.conductor.ArgumentDelegate
import dk.adaptmobile.amkotlinutil.extensions.SoftInputMode
import dk.adaptmobile.amkotlinutil.extensions.hideKeyboard
import dk.adaptmobile.amkotlinutil.extensions.setSoftInputMode

@StatusBarColor(R.color.alabaster_off_white)
class LoginView() : BaseView<ViewLoginBinding, LoginViewModel>(ViewLoginBinding::inflate) {

    /**
     * Backed by ArgumentDelegate rather than a plain field, and read only when setViewModel builds
     * the view model.
     */
    private var noAgreements: Boolean by ArgumentDelegate()

    override fun onViewBound(view: View, activity: Activity) = with(binding) {
        // Whole streams are sent, not single values, so the view model subscribes to text changes
        // and clicks itself.
        viewModel.input.onNext(LoginViewModel.Input.EmailInput(loginEmail.textChanges()))
        viewModel.input.onNext(LoginViewModel.Input.PasswordInput(loginPassword.textChanges()))
        viewModel.input.onNext(LoginViewModel.Input.LoginClicked(loginButton.clicks()))
        // The keyboard is hidden as a side effect of each editor action, before the view model
        // receives that action.
        viewModel.input.onNext(LoginViewModel.Input.OnEditorAction(loginPassword.editorActions().doOnNext { hideKeyboard() }))
        viewModel.input.onNext(LoginViewModel.Input.OneTimeLoginClicked(loginOneTimeButton.clicks()))
        viewModel.input.onNext(LoginViewModel.Input.SignUpClicked(loginSignupButton.clicks()))
        // IntroScreen carries no stream and is sent after all the input streams.
        viewModel.input.onNext(LoginViewModel.Input.IntroScreen)
        track(TrackingScreen.LoginScreen)
    }

    override fun handleEvent(output: BaseViewModel.IOutput) {
        when (output) {
            is LoginViewModel.Output.LoginError -> {
                // Every login error is shown on the password field, whichever field it concerns.
                binding.loginPassword.showError(output.message)
            }
            is LoginViewModel.Output.PageFetched -> renderPage(output.viewData)
        }
    }

    override fun setViewModel() = LoginViewModel(noAgreements)

    private fun renderPage(viewData: LoginViewData) {
        with(binding) {
            loginTitle.setText(viewData.header)
            loginDescription.setText(viewData.body)
            // Fields are set up only when page content arrives, so their titles and autofill hints
            // come from that content.
            loginEmail.setupView(
                OrstedFieldType(
                    type = OrstedInputType.Email,
                    title = viewData.placeholderEmail,
                    autofillHint = viewData.mailContentDescription,
                    animate = true,
                )
            )
            // Done as the IME action is what gives the editor actions forwarded as OnEditorAction
            // in onViewBound.
            loginPassword.setupView(
                OrstedFieldType(
                    type = OrstedInputType.Password,
                    title = viewData.placeholderPassword,
                    autofillHint = viewData.passwordContentDescription,
                    imeAction = OrstedImeAction.Done,
                    inputTrackingType = OrstedInputTrackingType.Login,
                    animate = true
                )
            )
            loginButton.setText(viewData.loginButtonText)
            loginOneTimeButton.setText(viewData.oneTimeLoginButtonText)
            loginSignupButton.setText(viewData.signUpButtonText)
            // This check runs on each render, so every PageFetched output starts a new biometric
            // prompt while biometrics stay enabled. The prompt's result stream goes to the view
            // model.
            if (AuthManager.isBiometricEnabled()) {
                viewModel.input.onNext(
                    LoginViewModel.Input.BiometricAuthentication(
                        BiometricManager.authenticate(
                            activity,
                            title = viewData.biometricTitle,
                            description = viewData.biometricDescription,
                            negativeButton = viewData.biometricButton
                        )
                    )
                )
            }
            // All seven elements share the same delay, so they appear together once the texts
            // above are set.
            loginTitle.fadeInIfInvisible(delay = 500)
            loginDescription.fadeInIfInvisible(delay = 500)
            loginEmail.fadeInIfInvisible(delay = 500)
            loginPassword.fadeInIfInvisible(delay = 500)
            loginButton.fadeInIfInvisible(delay = 500)
            loginOneTimeButton.fadeInIfInvisible(delay = 500)
            loginSignupButton.fadeInIfInvisible(delay = 500)
        }
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        // Pan mode is set on every attach, after the base class has done its own attach work.
        setSoftInputMode(SoftInputMode.Pan)
    }

    /**
     * Stores the noAgreements navigation argument, which is passed on to the view model
     */
    constructor(noAgreements: Boolean) : this() {
        this.noAgreements = noAgreements
    }
}
