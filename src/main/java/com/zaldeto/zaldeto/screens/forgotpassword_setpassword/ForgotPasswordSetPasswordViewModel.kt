/*
 * Drives the step where a code and a new password are entered for the given email. It loads the
 * page texts at creation, reports whether the fields are valid as the user types, and on send
 * updates the password with the code and then logs in. The view must hand over FieldInput before
 * SendClick, since a SendClick that arrives first is dropped. Update failures become code or
 * password errors using the loaded page texts. A successful update is tracked by type and followed
 * by a login with the new password, whose result goes to AuthManager with this view model's
 * routing.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AmplifyManager
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.zaldeto.zaldeto.screens.login.LoginModel
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ForgotPasswordSetPasswordViewModel(
    private val type: ForgotPasswordType,
    private val email: String
) : BaseViewModel() {

    sealed class Input : IInput {
        class BackButtonClicks(val clicks: Observable<Unit>) : Input()
        class FieldInput(
            val code: InitialValueObservable<CharSequence>,
            val password: InitialValueObservable<CharSequence>,
            val repeatPassword: InitialValueObservable<CharSequence>
        ) : Input()
        class SendNewCodeButton(val clicks: Observable<Unit>) : Input()
        class SendClick(val clicks: Observable<Unit>) : Input()
    }

    sealed class Output : IOutput {
        data class RenderPage(val viewData: ForgotPasswordSetPasswordViewData) : Output()
        data class CodeError(val message: String) : Output()
        data class PasswordError(val message: String) : Output()
        data class IsFieldsValid(val valid: Boolean) : Output()
    }

    /**
     * The three field values combined into one object for each send click.
     */
    data class SetPassword(val code: String, val password: String, val repeatPassword: String)

    private val amplifyManager: AmplifyManager by inject()
    private val loginModel = LoginModel()
    /**
     * Null until the page loads; send clicks are ignored until then, since the error texts come
     * from it.
     */
    var viewData: ForgotPasswordSetPasswordViewData? = null
    /**
     * Set by handleFieldInput and read when SendClick is handled; a send subscription keeps the
     * streams it found at that point, even if a later FieldInput replaces them.
     */
    private var fieldInput: Input.FieldInput? = null

    init {
        getForgotPasswordSetPasswordPage()
    }

    override fun handleInput(input: IInput) {
        when (input) {
            is Input.BackButtonClicks -> input.clicks.subscribeOnAndroidMain()
                .subscribe { routing.onNext(Routing.Back()) }.addTo(disposeBag)
            is Input.FieldInput -> handleFieldInput(input)
            is Input.SendNewCodeButton -> handleSendNewCode(input.clicks)
            is Input.SendClick -> handleSendClicks(input.clicks)
        }
    }

    /**
     * The loading indicator is shown on subscribe and hidden when the page arrives; viewData is
     * stored before RenderPage is emitted so send clicks can already use it.
     */
    private fun getForgotPasswordSetPasswordPage() {
        ConnectionManager.restServiceAdapt.getForgotPasswordSetPasswordPage()
            .doOnSubscribe { loadingSimpleFast.onNext(true) }
            .subscribe({
                val viewData = ForgotPasswordSetPasswordViewData(it)
                this.viewData = viewData
                loadingSimpleFast.onNext(false)
                output.onNext(Output.RenderPage(viewData))
            }, ForgotPasswordSetPasswordViewModelGetForgotPasswordSetPasswordPageClosure4)
            .addTo(disposeBag)
    }

    private fun handleFieldInput(input: Input.FieldInput) {
        fieldInput = input
        // Each InitialValueObservable emits its current text on subscription, so validity is
        // reported at once and again after every change to any of the three fields.
        Observable.combineLatest(
            input.code,
            input.password,
            input.repeatPassword,
            ForgotPasswordSetPasswordViewModelHandleFieldInputInlinedCombineLatestClosure<CharSequence, CharSequence, CharSequence, Boolean>()
        ).subscribeBy(
            onError = ForgotPasswordSetPasswordViewModelHandleFieldInputClosure2,
            onNext = { output.onNext(Output.IsFieldsValid(it)) }
        ).addTo(disposeBag)
    }

    private fun handleSendClicks(clicks: Observable<Unit>) {
        val fields = fieldInput ?: return
        // withLatestFrom only samples the fields when a click comes; a click is dropped until all
        // three have emitted, which they do as soon as they are subscribed.
        clicks.subscribeOnAndroidMain()
            .withLatestFrom(
                fields.code,
                fields.password,
                fields.repeatPassword,
                ForgotPasswordSetPasswordViewModelHandleSendClicksInlinedCombineLatestClosure<Unit, CharSequence, CharSequence, CharSequence, SetPassword>()
            )
            .subscribe({ setPassword ->
                val data = viewData ?: return@subscribe
                // Mismatched passwords stop here before any request is made, e.g. "abc1" against
                // "abc2" shows passwordsAreNotIdentical.
                if (setPassword.password != setPassword.repeatPassword) {
                    output.onNext(Output.PasswordError(data.passwordsAreNotIdentical))
                    return@subscribe
                }
                updatePassword(setPassword, data)
            }, ForgotPasswordSetPasswordViewModelHandleSendClicksClosure3)
            .addTo(disposeBag)
    }

    private fun updatePassword(setPassword: SetPassword, data: ForgotPasswordSetPasswordViewData) {
        // On success the indicator stays on into handleLogin, which turns it off when the login
        // result arrives; the error path turns it off itself.
        loading.onNext(true)
        // Only the code is trimmed; the password is sent exactly as typed.
        amplifyManager.updatePassword(setPassword.code.trim(), setPassword.password)
            .subscribeBy(onComplete = {
                track(if (type == ForgotPasswordType.Signup) TrackingEvent.DidCreateNewAccount else TrackingEvent.DidCreateNewPassword)
                handleLogin(setPassword.password)
            }, onError = {
                loading.onNext(false)
                LogManager.log("Error updating password", it)
                val message = it.cause?.message ?: it.message ?: ""
                track(TrackingEvent.LoginScreenForgotPasswordSetPasswordError(it.javaClass.simpleName, message))
                when {
                    // The message is taken from the cause first, then from the error, else it is
                    // empty. It is matched ignoring case, with "password" checked before
                    // "expired": "Password expired" becomes a password error, and a message with
                    // neither word becomes a wrong-code error.
                    message.contains("password", true) -> output.onNext(Output.PasswordError(data.passwordIsNotValid))
                    message.contains("expired", true) -> output.onNext(Output.CodeError(data.expiredOrAlreadyUsedConfirmationCode))
                    else -> output.onNext(Output.CodeError(data.wrongConfirmationCode))
                }
            }).addTo(disposeBag)
    }

    private fun handleLogin(password: String) {
        // Logs in with the email given at construction. The result passes a filter and is then
        // combined with the delivery selector, which is fetched with its access and id tokens; a
        // missing token is sent as an empty string.
        loginModel.loginWithPassword(email, password)
            .filter(ForgotPasswordSetPasswordViewModelHandleLoginClosure)
            .flatMap({
                loginModel.getDeliverySelector(it.body()?.accessToken ?: "", it.body()?.idToken ?: "")
            }, ForgotPasswordSetPasswordViewModelHandleLoginClosure3)
            .subscribeBy(
                onError = ForgotPasswordSetPasswordViewModelHandleLoginClosure4,
                onNext = { (login, _) ->
                    GlobalScope.launch(Dispatchers.Main, block = ForgotPasswordSetPasswordViewModelHandleLoginClosure5x1(this))
                    loading.onNext(false)
                    AuthManager.handleLoginResponse(login, email, routing)
                }
            ).addTo(disposeBag)
    }

    private fun handleSendNewCode(clicks: Observable<Unit>) {
        // Each tap starts its own request for a new code to the same email, and each request's
        // subscription is added to disposeBag.
        clicks.subscribeOnAndroidMain()
            .subscribe {
                amplifyManager.sendUpdatePassword2FACode(email)
                    .subscribeBy(
                        onError = ForgotPasswordSetPasswordViewModelHandleSendNewCodeClosure1x1(this),
                        onSuccess = ForgotPasswordSetPasswordViewModelHandleSendNewCodeClosure1x2
                    ).addTo(disposeBag)
            }.addTo(disposeBag)
    }
}
