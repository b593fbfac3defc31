/*
 * Drives a screen where the user enters a password-reset code. On creation it fetches page content
 * from the model, keeps it as view data and emits it for rendering, switching a loading flag
 * around the fetch. The view supplies code text, send clicks and back clicks: text changes yield a
 * validity flag, and a send click reads the latest text and either emits an error or routes to
 * setting a new password. CodeInput must reach handleInput before SendClick, because send handling
 * reads the stored code stream.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_code

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.managers.AmplifyManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import com.jakewharton.rxbinding4.InitialValueObservable
import dk.adaptmobile.amkotlinutil.extensions.doOnComputation
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import org.koin.core.component.inject

class ForgotPasswordCodeViewModel(private val type: ForgotPasswordType, private val email: String): BaseViewModel() {

    sealed class Input: BaseViewModel.IInput {
        class CodeInput(val input: InitialValueObservable<CharSequence>): Input()
        class SendClick(val clicks: Observable<Unit>): Input()
        class BackButtonClicks(val clicks:Observable<Unit>): Input()
    }

    sealed class Output: BaseViewModel.IOutput {
        data class IsCodeValid(val valid: Boolean): Output()
        data class RenderPage(val viewData: ForgotPasswordCodeViewData): Output()
        data class Error(val message: String): Output()
    }

    // Region - Properties
    private val model = ForgotPasswordCodeModel()
    private val amplifyManager: AmplifyManager by inject()
    /**
     * Null until the page fetch succeeds; it supplies the error text shown for a short code.
     */
    private var viewData: ForgotPasswordCodeViewData? = null
    /**
     * Set by handleCodeInput and read by handleSendClicks.
     */
    private var codeInput: InitialValueObservable<CharSequence>? = null
    // End region

    // Region - Init
    init {
        getForgotPasswordCodePage()
    }
    // End region

    // Region - Input handling
    override fun handleInput(input: IInput) {
        when(input){
            is Input.CodeInput -> handleCodeInput(input.input)
            is Input.SendClick -> handleSendClicks(input.clicks)
            is Input.BackButtonClicks -> handleBackButtonClicks(input.clicks)
        }
    }

    private fun handleCodeInput(codeInput: InitialValueObservable<CharSequence>) {
        this.codeInput = codeInput

        // More than two characters counts as valid, so "123" gives true and "12" gives false;
        // sending separately demands six.
        codeInput.subscribeBy(onError = { error ->
            LogManager.log("Error handling code input", error)
        }, onNext = { next ->

            val codeIsValid = next.length > 2
            output.onNext(Output.IsCodeValid(codeIsValid))
        })
    }

    private fun handleSendClicks(clicks: Observable<Unit>) {

        // If no code stream is stored yet, the send clicks are never subscribed.
        codeInput?.let { codeInput ->
            clicks.subscribeOnAndroidMain()
                .doOnComputation()
                .withLatestFrom(codeInput)
                .map {
                    // withLatestFrom pairs each click with the current text, and second is that
                    // text.
                    return@map it.second.toString()
                }
                .subscribe({ code ->

                    if(code.length < 6) {
                        // A code such as "1234" stops here with the page's not-valid message.
                        output.onNext(Output.Error(viewData?.errorNotValid.toString()))
                        return@subscribe
                    }

                    track(TrackingEvent.LoginScreenForgotPasswordSetPasswordSendNew)
                    // The type and email given at construction travel on with the entered code.
                    this.routing.onNext(Routing.Login.ForgotPasswordSetPassword(this.type, this.email, code))

                }, { error ->
                    LogManager.log("Error on: handleSendClicks", error)
                })?.addTo(this.disposeBag)
        }
    }

    private fun handleBackButtonClicks(clicks: Observable<Unit>) {
        clicks.subscribeOnAndroidMain()
            .subscribe {
                this.routing.onNext(Routing.Back())
        }
    }

    // End region

    // Region - Fetch data
    private fun getForgotPasswordCodePage(){
        // The loading flag goes true when the page arrives and false after it is stored; on error
        // it is cleared before logging.
        model.getForgotPasswordCodePage().doOnNext {
            loadingSimpleFast.onNext(true)
        }.doOnError {
            loadingSimpleFast.onNext(false)
        }.subscribe({
            this.viewData = ForgotPasswordCodeViewData(it)
            this.output.onNext(Output.RenderPage(this.viewData!!))
            loadingSimpleFast.onNext(false)
        }, {
            LogManager.log("Error on getForgotPasswordCodePage", it)
        })
    }
    // End region
}
