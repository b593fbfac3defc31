/*
 * Fetches the login-method page content and turns button clicks into routing events. Construction
 * starts the fetch, and its result reaches the view as a PageFetched output. Click streams arrive
 * later as inputs; they are subscribed, and their disposables are added to disposeBag.
 */
package com.zaldeto.zaldeto.screens.loginmethodpage

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.forgotpassword.ForgotPasswordType
import dk.adaptmobile.amkotlinutil.extensions.subscribeOnAndroidMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.KoinComponent
import timber.log.Timber

class LoginMethodPageViewModel : BaseViewModel(), KoinComponent {

    /**
     * Runs on construction, so the request starts as soon as setViewModel creates this object.
     */
    init {
        getLoginMethodPage()
    }

    private fun getLoginMethodPage() {
        // On failure nothing is emitted, so the page stays unrendered; the error is logged only
        // when a Timber tree is planted.
        ConnectionManager.restServiceAdapt.getLoginMethodPage()
            .subscribeBy(
                onError = { error ->
                    if (Timber.treeCount() > 0) Timber.e(error, "Error on LoginMethodPage")
                },
                onNext = { response ->
                    output.onNext(Output.PageFetched(LoginMethodPageViewData(response)))
                }
            )
    }


    override fun handleInput(input: IInput) {
        when (input) {
            is Input.OneTimeLoginClicked -> handleOneTimeLoginClicks(input.clicks)
            is Input.EmailAndPasswordClicked -> handleEmailAndPasswordClicks(input.clicks)
        }
    }

    /**
     * The one-time-login button routes to the forgot-password flow in its OneTime mode, not to a
     * login screen.
     */
    private fun handleOneTimeLoginClicks(clicks: Observable<Unit>) {
        clicks
            .subscribeOnAndroidMain()
            .subscribe { routing.onNext(Routing.Login.ForgotPassword(ForgotPasswordType.OneTime)) }
            .addTo(disposeBag)
    }

    private fun handleEmailAndPasswordClicks(clicks: Observable<Unit>) {
        clicks
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { routing.onNext(Routing.Login.LoginScreen()) }
            .addTo(disposeBag)
    }

    /**
     * Each input carries a whole click stream, so each should be sent once; sending it again would
     * add a second subscription and route twice per click.
     */
    sealed class Input : IInput {
        class OneTimeLoginClicked(val clicks: Observable<Unit>) : Input()
        class EmailAndPasswordClicked(val clicks: Observable<Unit>) : Input()
    }

    sealed class Output : IOutput {
        class PageFetched(val viewData: LoginMethodPageViewData) : IOutput
    }
}
