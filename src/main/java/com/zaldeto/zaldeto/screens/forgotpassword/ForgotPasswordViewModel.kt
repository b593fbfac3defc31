/*
 * Drives the forgot-password screen: it loads page content on construction, turns the email field
 * into validity outputs, and on a send click requests a recovery code through `amplifyManager`.
 * The view must pass `EmailInput` before `SendClick`, because send clicks are only wired once an
 * email stream is stored. The texts loaded into `viewData` supply the error messages, and a failed
 * request emits an error only after the page has loaded. A successful request routes to the
 * code-entry screen with the email, and a failure emits a mapped message and a tracking event.
 */
package com.zaldeto.zaldeto.screens.forgotpassword

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AWSError
import com.zaldeto.zaldeto.managers.AmplifyManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.Routing
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.doOnComputation
import dk.adaptmobile.amkotlinutil.extensions.isEmail
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import org.koin.core.component.inject

/**
 * `type` is never read here, only passed on unchanged in the code-entry route.
 */
class ForgotPasswordViewModel(
    private val type: ForgotPasswordType
) : BaseViewModel() {
    private val model = ForgotPasswordModel()
    /**
     * Stays null until `getForgotPasswordPage` delivers content, so error texts depend on that
     * load.
     */
    private var viewData: ForgotPasswordViewData? = null
    private val amplifyManager: AmplifyManager by inject()

    /**
     * Kept so that send clicks can pair each click with the latest typed text.
     */
    private var emailInput: InitialValueObservable<CharSequence>? = null

    init {
        getForgotPasswordPage()
    }

    sealed class Input : IInput {
        class BackButtonClicks(val clicks: Observable<Unit>) : Input()
        class SendClick(val clicks: Observable<Unit>) : Input()
        class EmailInput(val input: InitialValueObservable<CharSequence>) : Input()
    }

    sealed class Output : IOutput {
        data class RenderPage(val viewData: ForgotPasswordViewData) : Output()
        data class Error(val message: String) : Output()
        data class IsEmailValid(val isEmailValid: Boolean) : Output()
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClicks -> handleBackButtonClicks(input.clicks)
            is Input.SendClick -> handleSendClicks(input.clicks)
            is Input.EmailInput -> {
                // Has to be stored before `SendClick` arrives, because `handleSendClicks` does
                // nothing while this is null.
                emailInput = input.input
                input.input.subscribe {
                    output.onNext(Output.IsEmailValid(it.toString().trim().isEmail()))
                }
            }
        }
    }

    private fun handleBackButtonClicks(clicks: Observable<Unit>) {
        clicks
            .subscribeOnAndroidMain()
            .subscribe { routing.onNext(Routing.Back()) }
    }

    private fun handleSendClicks(clicks: Observable<Unit>) {
        // With no stored email stream, the clicks are never subscribed and sending does nothing.
        emailInput?.let {
            clicks.subscribeOnAndroidMain()
                .doOnComputation()
                .withLatestFrom(it)
                .map {
                    it.second
                        .toString()
                        .trim()
                }.subscribe(
                    { email ->
                        if (!email.isEmail()) {
                            output.onNext(Output.Error(viewData?.errorNotValid.toString()))
                        } else {
                            sendPasswordRecoveryMail(email)
                        }
                    },
                    { LogManager.log("Error on: handleSendClicks", it) }
                )
                .addTo(disposeBag)
        }
    }

    private fun sendPasswordRecoveryMail(email: String) {
        // On success, loading is set to true again rather than cleared while routing to the code
        // screen, and only the error path resets it.
        loading.onNext(true)
        amplifyManager.sendUpdatePassword2FACode(email)
            .subscribeBy(
                onSuccess = {
                    loading.onNext(true)
                    routing.onNext(Routing.Login.ForgotPasswordCode(type, email))
                },
                onError = {
                    viewData?.let { data ->
                        loading.onNext(false)

                        // The error kind is parsed from the cause's message rather than from the
                        // throwable itself.
                        val errorType = AWSError.getErrorFromString(it.cause?.message ?: "")
                        // `Unknown` and any unlisted kind fall back to the not-found text, and
                        // `LimitExceeded` shares the too-many-attempts text with
                        // `PasswordAttemptsExceeded`.
                        val errorFromToastText = when (errorType) {
                            AWSError.UserNotFound -> data.errorNotFound
                            AWSError.Unknown -> data.errorNotFound
                            AWSError.PasswordAttemptsExceeded -> data.errorToManyAttempts
                            AWSError.ClosedAccount -> data.errorAccountIsClosed
                            AWSError.NoActiveAgreement -> data.errorNoAccountOrExpired
                            AWSError.LimitExceeded -> data.errorToManyAttempts

                            else -> data.errorNotFound
                        }
                        output.onNext(Output.Error(errorFromToastText))

                        LogManager.log("Error sending password recovery mail", it)
                        // The same error kinds map to fixed tracking keys here, so analytics do
                        // not vary with the loaded page text.
                        val trackingErrorMessage =
                            when (AWSError.getErrorFromString(it.cause?.message ?: "")) {
                                AWSError.UserNotFound -> "errorNoAccount"
                                AWSError.Unknown -> "errorNoAccount"
                                AWSError.PasswordAttemptsExceeded -> "errorToManyAttempts"
                                AWSError.ClosedAccount -> "errorAccountIsClosed"
                                AWSError.NoActiveAgreement -> "errorNoActiveAgreement"
                                AWSError.LimitExceeded -> "errorToManyAttempts"

                                else -> "errorNoAccount"
                            }
                        TrackingEvent.LoginScreenForgotPasswordError(trackingErrorMessage).track()
                    }
                }
            )
    }

    private fun getForgotPasswordPage() {
        // `doOnNext` turns loading on just before the subscriber turns it off for each emission,
        // and an error also clears it.
        model.getForgotPasswordPage()
            .doOnNext { loadingSimpleFast.onNext(true) }
            .doOnError { loadingSimpleFast.onNext(false) }
            .subscribe(
                {
                    val viewData = ForgotPasswordViewData(it)
                    // Stored so that later validation and request errors can read their messages
                    // from it.
                    this.viewData = viewData
                    output.onNext(Output.RenderPage(viewData))
                    loadingSimpleFast.onNext(false)
                },
                {
                    LogManager.log("Error on getForgotPasswordPage", it)
                }
            )
    }
}
