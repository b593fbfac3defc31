/*
 * Drives the login screen: it loads the page text when created, turns button taps and keyboard
 * actions into login attempts, and routes to other screens. Password login runs as one Rx chain. A
 * tap on loginAction takes the latest email and password, calls loginWithPassword, then calls
 * getDeliverySelector, and hands the result to AuthManager. Biometric login uses the stored
 * refresh token instead. The chain is built only after both text inputs have arrived. Error texts
 * come from viewData, so they can be shown only after the page has loaded.
 */
package com.zaldeto.zaldeto.screens.login

import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AWSError
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.BiometricManager.BiometricStatus
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.LoginType
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.TrackingManager
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.ErrorMessage
import com.zaldeto.zaldeto.model.types.LoadingType
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.util.toAWSErrorResponse
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.doOnComputation
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

/**
 * When noAgreements is true, the no-account-or-expired error is emitted right after the page is
 * fetched.
 */
class LoginViewModel(private val noAgreements: Boolean) : BaseViewModel(), KoinComponent {
    private val model = LoginModel()
    /**
     * Stays null until getLoginPage succeeds. Every failure branch that reads it returns without
     * emitting while it is null.
     */
    private var viewData: LoginViewData? = null
    /**
     * This field and passwordInput are kept so that whichever input arrives second can build the
     * login pipeline with both.
     */
    private var emailInput: InitialValueObservable<CharSequence>? = null
    private var passwordInput: InitialValueObservable<CharSequence>? = null
    /**
     * Set from the raw, untrimmed email text and passed to AuthManager.handleLoginResponse by both
     * login paths. Biometric login sends "" if the email input was never bound.
     */
    private var email: String = ""
    /**
     * Holds the current password-login chain so it can be replaced rather than duplicated.
     */
    private var loginDisposable: Disposable? = null

    /**
     * Resolved through Koin on first access, using the platform's default lazy mode.
     */
    private val prefsManager: PrefsManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        LoginViewModelSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    private val trackingManager: TrackingManager by lazy(
        KoinPlatformTools.defaultLazyMode(),
        LoginViewModelSpecialInlinedInjectDefaultClosure2(this, null, null)
    )

    /**
     * Both the login button and the password editor action push into this subject. Being a
     * PublishSubject, it drops taps made before the chain subscribes.
     */
    private val loginAction: PublishSubject<Unit> = PublishSubject.create()

    /**
     * OneTimeLoginClicked, SignUpClicked, BiometricAuthentication and IntroScreen implement IInput
     * directly rather than Input. handleInput matches on the concrete class, so both kinds are
     * dispatched.
     */
    sealed class Input : IInput {
        class EmailInput(val input: InitialValueObservable<CharSequence>) : Input()
        class PasswordInput(val input: InitialValueObservable<CharSequence>) : Input()
        class OneTimeLoginClicked(val clicks: Observable<Unit>) : IInput
        class SignUpClicked(val clicks: Observable<Unit>) : IInput
        class LoginClicked(val clicks: Observable<Unit>) : Input()
        class BiometricAuthentication(val authentication: Single<BiometricStatus>) : IInput
        class OnEditorAction(val editorActions: Observable<Int>) :Input()
        object IntroScreen: IInput
    }

    sealed class Output : IOutput {
        class PageFetched(val viewData: LoginViewData) : IOutput
        class LoginError(val message: String) : IOutput
    }

    init {
        // Runs at construction, so the page fetch starts before any input is bound.
        getLoginPage()
    }

    override fun handleInput(input: IInput) {
        when {
            input is Input.EmailInput -> {
                emailInput = input.input
                handleLoginActions(emailInput, passwordInput)
            }
            input is Input.PasswordInput -> {
                passwordInput = input.input
                handleLoginActions(emailInput, passwordInput)
            }
            input is Input.OneTimeLoginClicked -> handleOneTimeLoginClicked(input.clicks)
            input is Input.SignUpClicked -> handleSignupClicked(input.clicks)
            input is Input.LoginClicked -> handleLoginClicks(input.clicks)
            input is Input.OnEditorAction -> handlePasswordEditorAction(input.editorActions)
            input is Input.BiometricAuthentication -> handleBiometricLogin(input.authentication)
            // IntroScreen is ignored unless Selector.isIntroScreenEnabled() returns true.
            input is Input.IntroScreen && Selector.isIntroScreenEnabled() -> openIntroScreen()
        }
    }

    /**
     * SUCCESS starts loginBiometric. The three cancel statuses do nothing. Any other status, or an
     * error from the Single, shows touch_id_error.
     */
    private fun handleBiometricLogin(authentication: Single<BiometricStatus>) {
        authentication.subscribe({
            when (it) {
                BiometricStatus.SUCCESS -> {
                    loginBiometric()
                }
                BiometricStatus.ERROR_USER_CANCELED, BiometricStatus.ERROR_NEGATIVE_BUTTON, BiometricStatus.ERROR_CANCELLED -> {
                    /** Intentionally blank - User has pressed cancel / negative - do nothing **/
                }
                else -> {
                    error.onNext(ErrorMessage(null, R.string.touch_id_error))
                }
            }
        }, {
            error.onNext(ErrorMessage(null, R.string.touch_id_error))
            if (Timber.treeCount() > 0) {
                Timber.d(null as Throwable?, "Error with biometric login: $it")
            }
        })
    }

    /**
     * Needs both customerNo and refreshToken in prefs; if either is null, only touch_id_error is
     * shown. An unsuccessful response shows the wrong username or password text, and a successful
     * one is passed to AuthManager.
     */
    private fun loginBiometric() {

        track(TrackingEvent.LoginScreenLoginEvent(LoginType.BIOMETRIC))

        val customerNo = prefsManager.customerNo
        val refreshToken = prefsManager.refreshToken
        if (customerNo != null && refreshToken != null) {
            model.loginWithRefreshToken(refreshToken)
                .doOnComputation()
                .doOnNext {
                    GlobalScope.launch(Dispatchers.Main, block = LoginViewModelLoginBiometricClosure1x1(this))
                }
                .subscribe(
                    {
                        if (!it.isSuccessful) {
                            GlobalScope.launch(Dispatchers.Main, block = LoginViewModelLoginBiometricClosure2x1(this))
                            val data = viewData ?: return@subscribe
                            output.onNext(Output.LoginError(data.loginErrors.errorUsernameOrPasswordIsWrong))
                            return@subscribe
                        }
                        AuthManager.handleLoginResponse(it, email, routing)
                    },
                    {
                        error.onNext(ErrorMessage(null, R.string.touch_id_error))
                        if (Timber.treeCount() > 0) {
                            Timber.d(null as Throwable?, "Error with biometric login: $it")
                        }
                    }
                )
        } else {
            error.onNext(ErrorMessage(null, R.string.touch_id_error))
        }
    }

    private fun getLoginPage() {
        // Shows the FAST loading on the main dispatcher before the fetch starts.
        GlobalScope.launch(Dispatchers.Main) { actions.showLoading(LoadingType.FAST) }
        model.getLoginPage()
            .subscribe(
                {
                    viewData = LoginViewData(it).apply {
                        // Assigning inside apply makes viewData non-null before PageFetched and
                        // the optional error are emitted, so anything reacting to them already
                        // sees it.
                        viewData = this
                        output.onNext(Output.PageFetched(this))
                        if(noAgreements) {
                            output.onNext(Output.LoginError(this.loginErrors.errorNoAccountOrExpired))
                        }
                    }
                    GlobalScope.launch(Dispatchers.Main, block = LoginViewModelGetLoginPageClosure2x1(this))
                },
                {
                    // On failure viewData stays null, so later login failures emit no LoginError.
                    LogManager.log("Error on: getLoginPage()", it)
                    GlobalScope.launch(Dispatchers.Main, block = LoginViewModelGetLoginPageClosure3x1(this))
                })
    }


    private fun handlePasswordEditorAction(editorActions: Observable<Int>) {
        // Every editor action triggers login, whatever its action id.
        editorActions.subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            loginAction.onNext(Unit)
        }.addTo(disposeBag)
    }

    private fun handleOneTimeLoginClicked(clicks: Observable<Unit>) {
        // Tracked once when the handler is wired, not once per click. The same holds for the
        // signup tracking below.
        track(TrackingEvent.LoginScreenOneTimeClicked)
        clicks.subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            routing.onNext(Routing.Login.LoginMethod())
        }.addTo(disposeBag)
    }

    private fun handleSignupClicked(clicks: Observable<Unit>) {
        track(TrackingEvent.LoginScreenSignupClicked)
        clicks.subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            routing.onNext(Routing.Login.ForgotPassword(ForgotPasswordType.Signup))
        }.addTo(disposeBag)
    }

    private fun handleLoginClicks(clicks: Observable<Unit>) {
        clicks.subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            loginAction.onNext(Unit)
        }.addTo(disposeBag)
    }

    private fun handleLoginActions(
        emailInput: InitialValueObservable<CharSequence>?,
        passwordInput: InitialValueObservable<CharSequence>?
    ) {
        // Nothing is built until both inputs are known.
        if (emailInput == null || passwordInput == null) return
        emailInput.subscribeOnAndroidMain().subscribe {
            email = it.toString()
        }

        // Disposing the previous chain keeps a rebound input from making one tap start two logins.
        loginDisposable?.dispose()
        // After doOnError logs an error, retry() resubscribes to loginAction. A failed request
        // therefore ends only that attempt, not the whole chain.
        loginDisposable = loginAction
            .doOnComputation()
            .doOnNext {
                GlobalScope.launch(Dispatchers.Main, block = LoginViewModelHandleLoginActionsClosure2x1(this))
            }
            .withLatestFrom(emailInput, passwordInput)
            .map(LoginViewModelHandleLoginActionsClosure3)
            .flatMap { model.loginWithPassword(it.first.trim(), it.second) }
            .doOnError(::onLoginError)
            .retry()
            .doOnNext {
                // Failed responses are mapped through AWSError.getErrorFromString. For example,
                // PasswordAttemptsExceeded shows errorToManyAttempts and is tracked as
                // "errorToManyAttempts", while UsernamePasswordMismatch or any unknown type shows
                // the wrong username or password text and is not tracked.
                if (!it.isSuccessful) {
                    GlobalScope.launch(Dispatchers.Main, block = LoginViewModelHandleLoginActionsClosure5x1(this))
                    val data = viewData ?: return@doOnNext

                    val errorResponse = it.toAWSErrorResponse()
                    val errorMessage = when (AWSError.getErrorFromString(errorResponse.errorType)) {
                        is AWSError.UsernamePasswordMismatch -> {
                            data.loginErrors.errorUsernameOrPasswordIsWrong
                        }
                        is AWSError.ClosedAccount -> {
                            data.loginErrors.errorAccountIsClosed
                        }
                        is AWSError.NoActiveAgreement -> {
                            data.loginErrors.errorNoAccountOrExpired
                        }
                        is AWSError.PasswordAttemptsExceeded -> {
                            data.loginErrors.errorToManyAttempts
                        }
                        else -> {
                            data.loginErrors.errorUsernameOrPasswordIsWrong
                        }
                    }

                    /** Track the reason for the failed attempt **/
                    when(AWSError.getErrorFromString(errorResponse.errorType)) {
                        is AWSError.ClosedAccount -> track(TrackingEvent.LoginScreenLoginFailed("errorAccountIsClosed"))
                        is AWSError.NoActiveAgreement -> track(TrackingEvent.LoginScreenLoginFailed("errorNoActiveAgreement"))
                        is AWSError.PasswordAttemptsExceeded -> track(TrackingEvent.LoginScreenLoginFailed("errorToManyAttempts"))
                        else -> {}
                    }

                    /** Output the error to the ui **/
                    output.onNext(Output.LoginError(errorMessage))
                }
            }
            .filter(LoginViewModelHandleLoginActionsClosure6)
            .flatMap({
                // A missing body yields empty tokens. Errors from getDeliverySelector are logged
                // and replaced by an empty stream, so that attempt ends quietly while the outer
                // chain keeps running.
                val accessToken = it.body()?.accessToken ?: ""
                val idToken = it.body()?.idToken ?: ""
                model.getDeliverySelector(accessToken, idToken)
                    .doOnError(::onLoginError)
                    .onErrorResumeWith(Observable.empty())
            }, LoginViewModelHandleLoginActionsClosure8)
            .subscribe({ (login, selectorResponse) ->
                val data = viewData ?: return@subscribe
                // Only a 404 from the delivery lookup blocks login with the no-account-or-expired
                // text. Any other status, such as 500, still goes on to handleLoginResponse.
                if (!selectorResponse.isSuccessful && selectorResponse.code() == 404) {
                    GlobalScope.launch(Dispatchers.Main, block = LoginViewModelHandleLoginActionsClosure9x1(this))
                    output.onNext(Output.LoginError(data.loginErrors.errorNoAccountOrExpired))
                } else {
                    AuthManager.handleLoginResponse(login, email, routing)
                }
            }, ::onLoginError)
            .addTo(disposeBag)
    }

    // A failed login or delivery lookup is logged and its loading taken away
    private fun onLoginError(error: Throwable) {
        // Shared by the chain's doOnError, the delivery lookup and the final subscriber, so one
        // failure may be logged more than once.
        LogManager.log("Error on: loginAction()", error)
        GlobalScope.launch(Dispatchers.Main, block = LoginViewModelHandleLoginActionsClosure10x1(this))
    }

    private fun openIntroScreen() {
        // Waits one second, then reads hasIntroDialogShown and routes to the intro dialog only if
        // it has not been shown yet.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (prefsManager.hasIntroDialogShown.not()) {
                    routing.onNext(Routing.IntroDialog(false))
                }
            }
    }
}
