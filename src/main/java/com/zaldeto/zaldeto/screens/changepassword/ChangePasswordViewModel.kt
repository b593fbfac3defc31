/*
 * Runs the change-password flow. Creating the view model loads the page texts, renders them, and
 * then asks amplifyManager to email a verification code to the logged-in address. Each save click
 * checks the latest code and password, then calls updatePassword. Failures go to the code field or
 * the password field depending on words in the error message. The cached page is required by both
 * save handling and updatePassword, so clicks before the page loads do nothing. Every subscription
 * is added to disposeBag.
 */
package com.zaldeto.zaldeto.screens.changepassword

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AmplifyManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.model.network.password.PasswordPageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.store.Store
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import org.koin.core.component.inject

class ChangePasswordViewModel : BaseViewModel() {

    sealed class Input : IInput {
        object BackButtonClick : Input()
        class SaveClicks(
            val clicks: Observable<Unit>,
            val code: InitialValueObservable<CharSequence>,
            val password: InitialValueObservable<CharSequence>
        ) : Input()
    }

    sealed class Output : IOutput {
        data class RenderPage(val page: PasswordPageResponse) : Output()
        data class CodeError(val message: String) : Output()
        data class PasswordError(val message: String) : Output()
        data class PasswordChanged(val message: String) : Output()
    }

    private val amplifyManager: AmplifyManager by inject()
    private var page: PasswordPageResponse? = null

    init {
        // The fetch starts when the view model is constructed, before any input arrives.
        getPasswordPage()
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClick -> routing.onNext(Routing.Back())
            is Input.SaveClicks -> handleSaveClicks(input)
        }
    }

    private fun getPasswordPage() {
        ConnectionManager.restServiceAdapt.getPasswordPage()
            .doOnSubscribe { loadingSimpleFast.onNext(true) }
            .subscribe({
                page = it
                loadingSimpleFast.onNext(false)
                output.onNext(Output.RenderPage(it))
                // The code is only requested once the page exists, so its couldNotSendTwoFactor
                // text is available if sending fails.
                sendVerificationCode(it)
            }, {
                loadingSimpleFast.onNext(false)
                LogManager.log("Error on getPasswordPage", it)
            }).addTo(disposeBag)
    }

    // Cognito changes the password through its reset flow: a code is mailed to the logged-in user
    private fun sendVerificationCode(page: PasswordPageResponse) {
        // Without a logged-in email no code is sent and no error is shown.
        val email = Store.currentState().profile?.loggedInEmail ?: return
        amplifyManager.sendUpdatePassword2FACode(email)
            .subscribeBy(onError = {
                LogManager.log("Error sending change password code", it)
                output.onNext(Output.CodeError(page.errors.couldNotSendTwoFactor))
            }).addTo(disposeBag)
    }

    private fun handleSaveClicks(input: Input.SaveClicks) {
        input.clicks.subscribeOnAndroidMain()
            .withLatestFrom(input.code, input.password)
            .subscribe { (_, code, password) ->
                val errors = page?.errors ?: return@subscribe
                when {
                    // The code is checked first, so when both fields are blank only the code error
                    // is shown.
                    code.isBlank() -> output.onNext(Output.CodeError(errors.invalidVerificationCode))
                    password.isBlank() -> output.onNext(Output.PasswordError(errors.invalidPassword))
                    else -> updatePassword(code.toString().trim(), password.toString())
                }
            }.addTo(disposeBag)
    }

    private fun updatePassword(code: String, password: String) {
        val page = page ?: return
        loading.onNext(true)
        amplifyManager.updatePassword(code, password)
            .subscribeBy(onComplete = {
                loading.onNext(false)
                output.onNext(Output.PasswordChanged(page.successBody))
            }, onError = {
                loading.onNext(false)
                LogManager.log("Error updating password", it)
                val message = it.cause?.message ?: it.message ?: ""
                when {
                    // "code" is checked before "password", so a message mentioning both, such as
                    // "Invalid verification code for password reset", lands on the code field.
                    message.contains("code", true) -> output.onNext(Output.CodeError(page.errors.invalidVerificationCode))
                    message.contains("password", true) -> output.onNext(Output.PasswordError(page.errors.invalidPassword))
                    else -> output.onNext(Output.PasswordError(page.errors.generalUpdatePasswordError))
                }
            }).addTo(disposeBag)
    }
}
