// Stand-in for Amplify's rxbindings (RxAmplify, not served) over the hosted Cognito sign-in: calls complete and hand back tokens.
package com.amplifyframework.rx

import android.content.Context
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.cognito.AuthSessionResult
import com.amplifyframework.auth.result.AuthNextSignInStep
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.AmplifyConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

object RxAmplify {
    fun addPlugin(plugin: Any) {}

    fun configure(configuration: AmplifyConfiguration, context: Context) {}

    object Auth {
        /** The tokens fetchAuthSession hands back (tests may set others). */
        var tokens = AWSCognitoUserPoolTokens("stand-in-access-token", "stand-in-id-token", "stand-in-refresh-token")

        private fun result(step: AuthSignInStep) = Single.just(AuthSignInResult(AuthNextSignInStep(step)))

        // Without a password Cognito starts the custom challenge (the login e-mail); with one the sign-in is done.
        fun signIn(username: String, password: String?): Single<AuthSignInResult> =
            result(if (password == null) AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE else AuthSignInStep.DONE)

        fun confirmSignIn(challengeResponse: String): Single<AuthSignInResult> = result(AuthSignInStep.DONE)

        fun fetchAuthSession(): Single<AuthSession> = Single.just(AWSCognitoAuthSession(AuthSessionResult(tokens)))

        fun resetPassword(username: String): Single<AuthResetPasswordResult> = Single.just(AuthResetPasswordResult())

        fun confirmResetPassword(newPassword: String, confirmationCode: String): Completable = Completable.complete()

        fun signOut(): Completable = Completable.complete()

        fun fetchUserAttributes(): Single<List<AuthUserAttribute>> = Single.just(emptyList())
    }
}
