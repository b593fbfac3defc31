/*
 * Turns a login page network response into ready-to-show strings for the login screen. The
 * secondary constructor derives every value. It turns the HTML body into plain text, runs each
 * button label through addArrow, and copies the biometric dialog and accessibility texts out of
 * nested response objects.
 */
package com.zaldeto.zaldeto.screens.login

import androidx.core.text.HtmlCompat
import com.zaldeto.zaldeto.model.network.login.LoginPageResponse
import com.zaldeto.zaldeto.util.addArrow

data class LoginViewData(
    val header: String,
    val body: String?,
    val placeholderEmail: String,
    val placeholderPassword: String,
    val loginButtonText: String,
    val oneTimeLoginButtonText: String,
    val signUpButtonText: String,
    val loginErrors: LoginPageResponse.LoginErrors,

    val biometricTitle: String,
    val biometricDescription: String,
    val biometricButton: String,

    val mailContentDescription: String,
    val passwordContentDescription: String,

) {
    /**
     * The one-time login and sign-up buttons are optional in the response but still give non-null
     * strings, since addArrow accepts a nullable label here and returns a String.
     */
    constructor(response: LoginPageResponse) : this(
        header = response.header,
        body = response.body?.let {
            // Legacy mode parses with no image getter or tag handler. Trimming the Spanned drops
            // leading and trailing whitespace, such as newlines left by block tags, before
            // conversion to a String.
            HtmlCompat
                .fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                .trim()
                .toString()
        },
        placeholderEmail = response.placeholderEmail,
        placeholderPassword = response.placeholderPassword,
        loginButtonText = response.buttons.login.label.addArrow(),
        oneTimeLoginButtonText = response.buttons.oneTimeLogin?.label.addArrow(),
        signUpButtonText = response.buttons.signUp?.label.addArrow(),
        loginErrors = response.errors,

        biometricTitle = response.nativeAndroidBiometricDialog.title,
        biometricDescription = response.nativeAndroidBiometricDialog.body,
        biometricButton = response.nativeAndroidBiometricDialog.buttons.cancel,

        mailContentDescription = response.a11y.voiceoverEmail,
        passwordContentDescription = response.a11y.voiceoverPassword,
    )
}
