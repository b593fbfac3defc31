/*
 * Immutable data classes nesting every text of a login screen: placeholders, accessibility labels,
 * button labels, biometric prompts and error messages.
 */
package com.zaldeto.zaldeto.model.network.login

data class LoginPageResponse(
    val header: String,
    val body: String?,
    val placeholderEmail: String,
    val placeholderPassword: String,
    val a11y: A11y,
    val buttons: LoginButtons,
    val loginOptions: LoginOptions,
    val nativeAndroidBiometricDialog: NativeAndroidBiometricDialog,
    val errors: LoginErrors
) {

    data class A11y(
        val voiceoverEmail: String,
        val voiceoverPassword: String
    )

    /**
     * Only login is required; oneTimeLogin and signUp may be null, so either extra button can be
     * absent.
     */
    data class LoginButtons(
        val login: Button,
        val oneTimeLogin: Button?,
        val signUp: Button?
    )

    data class LoginOptions(
        val touchId: LoginBiometricOption,
        val faceId: LoginBiometricOption
    )

    data class LoginErrors(
        val errorAccountIsClosed: String,
        val errorNoAccountOrExpired: String,
        val errorToManyAttempts: String,
        val errorUsernameOrPasswordIsWrong: String
    )

    data class LoginBiometricButtons(
        val notNow: Button,
        val enable: Button
    )

    /**
     * Shared by touchId and faceId, so both prompts carry a header, a body and a notNow/enable
     * button pair.
     */
    data class LoginBiometricOption(
        val header: String,
        val body: String,
        val buttons: LoginBiometricButtons
    )

    data class NativeAndroidBiometricDialog(
        val title: String,
        val body: String,
        val buttons: NativeAndroidBiometricDialogButtons
    )

    data class Button(
        val label: String
    )

    /**
     * Holds the cancel label as a plain String, unlike Button, which wraps its label.
     */
    data class NativeAndroidBiometricDialogButtons(
        val cancel: String
    )

}
