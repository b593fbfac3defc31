/*
 * Sets up Amplify with Cognito auth and Pinpoint analytics, then wraps the Rx auth calls for
 * sign-in, sign-out and password reset. Later calls rely on the setup done in the constructor, and
 * a failed setup is only logged. Most methods subscribe themselves and report back through
 * callbacks. The two reset methods return the Rx types for the caller to subscribe to. The
 * passwordless flow needs two calls in order: sendEmailWithLoginLink starts the custom challenge,
 * then verifyLoginCode answers it and returns the tokens as a SessionResult.
 */
package com.zaldeto.zaldeto.managers

import android.app.Application
import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.analytics.pinpoint.AWSPinpointAnalyticsPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.rx.RxAmplify
import com.zaldeto.zaldeto.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AmplifyManager(val context: Context, private val application: Application) {
    init {
        try {
            // Both plugins are added before configure, so the configuration file is applied to
            // them.
            RxAmplify.addPlugin(AWSCognitoAuthPlugin())
            RxAmplify.addPlugin(AWSPinpointAnalyticsPlugin(application))
            RxAmplify.configure(AmplifyConfiguration.fromConfigFile(context, R.raw.prod_amplifyconfiguration), context)
            // Timber is only called when a tree is planted, so debug logging stays silent
            // otherwise.
            if (Timber.treeCount() > 0) Timber.d("Initialized Amplify")
        } catch (error: AmplifyException) {
            LogManager.log("Could not initialize Amplify: $error", error)
        }
    }

    fun logout(onSuccess: () -> Unit, onError: () -> Unit) {
        RxAmplify.Auth.signOut().subscribe({
            onSuccess.invoke()
            if (Timber.treeCount() > 0) Timber.d("Sign out completed")
        }, Consumer {
            onError.invoke()
            LogManager.log("Sign out failed with error: $it", it)
        })
    }

    fun login(username: String, password: String) {
        RxAmplify.Auth.signIn(username, password).subscribe(Consumer {
            // Only DONE counts as a finished login. Any other step is just logged, and the caller
            // gets no callback from this method.
            when (it.nextStep.signInStep) {
                AuthSignInStep.DONE -> {
                    if (Timber.treeCount() > 0) Timber.d("Login completed")
                }
                else -> if (Timber.treeCount() > 0) Timber.d("Login next step: ${it.nextStep}")
            }
        }, Consumer {
            LogManager.log("Sign in failed with error: $it", it)
        })
    }

    // Signing in without a password starts the custom challenge that sends the login e-mail
    fun sendEmailWithLoginLink(username: String, onError: () -> Unit, onSuccess: () -> Unit) {
        RxAmplify.Auth.signIn(username, null).subscribe(Consumer {
            when (it.nextStep.signInStep) {
                // Only the custom-challenge step is taken to mean the e-mail went out. Any other
                // step, including DONE, calls onError.
                AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE -> {
                    onSuccess.invoke()
                    if (Timber.treeCount() > 0) Timber.d("Email has been sent")
                }
                else -> {
                    onError.invoke()
                    if (Timber.treeCount() > 0) Timber.d("User is logged in")
                }
            }
        }, Consumer {
            onError.invoke()
            LogManager.log("Sign in failed with error: $it", it)
        })
    }

    fun verifyLoginCode(code: String, sessionResult: (SessionResult) -> Unit) {
        RxAmplify.Auth.confirmSignIn(code).subscribe(Consumer {
            if (Timber.treeCount() > 0) Timber.d("Verify login success")
            // Tokens are fetched only after confirmSignIn succeeds. Each failure path ends in
            // exactly one SessionResult.Error.
            RxAmplify.Auth.fetchAuthSession().subscribe(
                {
                    // The cast relies on the Cognito plugin registered in init. Missing user-pool
                    // tokens are reported as an Error, not a crash.
                    val tokens = (it as AWSCognitoAuthSession).userPoolTokens.value
                    if (tokens == null) {
                        sessionResult(SessionResult.Error(Throwable("CognitoAuthSession failed")))
                        return@subscribe
                    }

                    val accessToken = tokens.accessToken
                    val idToken = tokens.idToken
                    val refreshToken = tokens.refreshToken
                    sessionResult(SessionResult.Success(accessToken, idToken, refreshToken))
                },
                {
                    sessionResult(SessionResult.Error(it))
                    LogManager.log("Error on fetchAuthSession(): $it", it)
                }
            )
        }, Consumer {
            sessionResult(SessionResult.Error(it))
            LogManager.log("Error verifying login code $it", it)
        })
    }

    /**
     * The request runs only once the caller subscribes. The code it sends is what updatePassword
     * later expects.
     */
    fun sendUpdatePassword2FACode(username: String): Single<AuthResetPasswordResult> = RxAmplify.Auth.resetPassword(username)

    /**
     * Arguments are swapped on purpose: confirmResetPassword takes the new password first and the
     * code second.
     */
    fun updatePassword(code: String, newPassword: String): Completable = RxAmplify.Auth.confirmResetPassword(newPassword, code)

    fun fetchUserAttributes()  {
        RxAmplify.Auth.fetchUserAttributes()
            .subscribe(
                { if (Timber.treeCount() > 0) Timber.d("User attributes: $it") },
                { if (Timber.treeCount() > 0) Timber.e(it, "Error getting session") }
            )
    }

    /**
     * Success and Error are the only two results, so a `when` over them needs no else branch.
     */
    sealed class SessionResult {
        data class Success(val accessToken: String, val idToken: String, val refreshToken: String) : SessionResult()
        data class Error(val throwable: Throwable) : SessionResult()
    }
}
