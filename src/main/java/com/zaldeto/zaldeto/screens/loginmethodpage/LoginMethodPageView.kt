/*
 * Renders the login-method page and forwards its two button clicks to LoginMethodPageViewModel.
 * The view model emits PageFetched, handleEvent passes that output's view data to renderPage, and
 * renderPage fills two styled text blocks. Each block's own labels are set and faded in only after
 * that block reports that it has finished loading. Clicks go the other way, as click streams
 * handed to the view model once in onViewBound.
 */
package com.zaldeto.zaldeto.screens.loginmethodpage

import android.app.Activity
import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseView
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.base.StatusBarColor
import com.zaldeto.zaldeto.databinding.ViewLoginMethodPageBinding
import com.zaldeto.zaldeto.managers.TrackingScreen
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.util.fadeIn
import com.jakewharton.rxbinding4.view.clicks

@StatusBarColor(R.color.alabaster_off_white)
class LoginMethodPageView : BaseView<ViewLoginMethodPageBinding, LoginMethodPageViewModel>(
    ViewLoginMethodPageBinding::inflate
) {

    override fun setViewModel() = LoginMethodPageViewModel()

    /**
     * Only PageFetched is acted on; any other output is ignored.
     */
    override fun handleEvent(output: BaseViewModel.IOutput) {
        if (output is LoginMethodPageViewModel.Output.PageFetched) {
            renderPage(output.viewData)
        }
    }

    override fun onViewBound(view: View, activity: Activity) {

        track(TrackingScreen.LoginMethodPageScreen)

        // The streams are sent as inputs instead of being subscribed here; the view model
        // subscribes to them and turns each click into a routing event.
        viewModel.input.onNext(LoginMethodPageViewModel.Input.OneTimeLoginClicked(binding.oneTimeLoginButton.clicks()))
        viewModel.input.onNext(LoginMethodPageViewModel.Input.EmailAndPasswordClicked(binding.loginEmailAndPasswordButton.clicks()))
    }

    private fun renderPage(viewData: LoginMethodPageViewData) {

        // The two blocks load independently, so the upper group and the lower group may fade in at
        // different times and in either order.
        binding.loginMethodPageDescription.setText(
            text = viewData.body,
            stylesheetName = "andel_regular_cod_grey_16_px.css",
            onLoadFinished = {
                binding.loginMethodPageTitle.setText(viewData.header)
                binding.oneTimeLoginButton.setText(viewData.oneTimeLoginButtonText)

                listOf(
                    binding.loginMethodPageTitle,
                    binding.oneTimeLoginButton,
                    binding.loginMethodPageDescription,
                ).fadeIn()
            }
        )

        binding.loginMethodPageSubDescription.setText(
            text = viewData.subBody,
            stylesheetName = "andel_regular_cod_grey_16_px.css",
            onLoadFinished = {
                binding.loginEmailAndPasswordButton.setText(viewData.emailPasswordLoginButtonText)

                listOf(
                    binding.loginEmailAndPasswordButton,
                    binding.loginMethodPageSubDescription
                ).fadeIn()
            }
        )
    }
}
