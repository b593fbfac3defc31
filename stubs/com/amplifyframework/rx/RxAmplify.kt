// Stand-in for Amplify's rxbindings (RxAmplify, not served) over the hosted Cognito sign-in. The user pool is kept by the
// backend stand-in (the backend proxies Cognito): password resets and sessions go there; other calls complete.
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
import com.amplifyframework.AmplifyException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object RxAmplify {
    fun addPlugin(plugin: Any) {}

    /**
     * Ignores both arguments and configures nothing, whereas RxAmplify would configure each added
     * plugin.
     */
    fun configure(configuration: AmplifyConfiguration, context: Context) {}

    object Auth {
        private fun result(step: AuthSignInStep) = Single.just(AuthSignInResult(AuthNextSignInStep(step)))

        // Without a password Cognito starts the custom challenge (the login e-mail); with one the sign-in is done.
        fun signIn(username: String, password: String?): Single<AuthSignInResult> =
            result(if (password == null) AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE else AuthSignInStep.DONE)

        /**
         * Any challenge response counts as correct here; the real call has Cognito check the
         * answer first.
         */
        fun confirmSignIn(challengeResponse: String): Single<AuthSignInResult> = result(AuthSignInStep.DONE)

        fun fetchAuthSession(): Single<AuthSession> = Single.fromCallable {
            val tokens = JsonParser.parseString(pool("session", JsonObject())).asJsonObject
            AWSCognitoAuthSession(AuthSessionResult(AWSCognitoUserPoolTokens(tokens["accessToken"].asString, tokens["idToken"].asString, tokens["refreshToken"].asString)))
        }

        fun resetPassword(username: String): Single<AuthResetPasswordResult> =
            Single.fromCallable { pool("resetPassword", JsonObject().apply { addProperty("username", username) }); AuthResetPasswordResult() }

        fun confirmResetPassword(newPassword: String, confirmationCode: String): Completable = Completable.fromAction {
            pool("confirmResetPassword", JsonObject().apply { addProperty("password", newPassword); addProperty("code", confirmationCode) })
        }

        // A refusal carries Cognito's error type as the cause's message, as Amplify's AuthException does
        private fun pool(action: String, body: JsonObject): String {
            val request = Request.Builder().url(System.getProperty("zaldeto.backend.url") + "cognito/" + action)
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw AmplifyException(text, Exception(JsonParser.parseString(text).asJsonObject["errorType"].asString))
                return text
            }
        }

        fun signOut(): Completable = Completable.complete()

        fun fetchUserAttributes(): Single<List<AuthUserAttribute>> = Single.just(emptyList())
    }
}
