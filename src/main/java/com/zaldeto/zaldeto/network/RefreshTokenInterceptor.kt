/*
 * Retries a request once with fresh tokens when the server answers 401. The first response is
 * returned unchanged unless it is a 401 on a non-auth URL. Otherwise the stored refresh token is
 * sent synchronously, the new access and id tokens are saved in PrefsManager, and the request is
 * rebuilt with them as headers and sent again.
 */
package com.zaldeto.zaldeto.network

import android.util.Log
import com.zaldeto.zaldeto.managers.AuthManager
import com.zaldeto.zaldeto.managers.LogManager
import com.zaldeto.zaldeto.managers.PrefsManager
import com.zaldeto.zaldeto.model.network.RefreshTokenRequest

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class RefreshTokenInterceptor : Interceptor, KoinComponent {

    private val prefsManager: PrefsManager by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        var response: Response = chain.proceed(request)

        // Because && binds tighter than ||, deliverySelector URLs pass through here only when they
        // return 404, while login, refresh and password calls are never retried.
        if (request.url.toString().endsWith("/refreshToken") ||
            request.url.toString().endsWith("/login") ||
            request.url.toString().contains("/v2/sendpassword") ||
            request.url.toString().contains("deliverySelector") && response.code == 404 ||
            response.isSuccessful ||
            response.code != 401
        ) {
            return response
        }

        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, "Intercepting: ${request.url}")
        }

        val prevRefreshToken = prefsManager.refreshToken ?: return response
        val clientId = when (prefsManager.isSupportOneTimeLogin) {
            true -> "CustomerService"
            false -> "App"
        }

        val refreshTokenRequest = RefreshTokenRequest(
            prevRefreshToken, clientId)

        val refreshTokenResponse = ConnectionManager.restServiceAdapt.refreshTokenSync(refreshTokenRequest).execute()

        // A failed refresh logs the user out and hands back the original 401.
        if (!refreshTokenResponse.isSuccessful) {
            //logout here
            LogManager.log(Log.DEBUG, "RefreshTokenInterceptor", refreshTokenResponse.toString())
            AuthManager.logout()
            return response
        }

        val responseBody = refreshTokenResponse.body() ?: return response
        prefsManager.accessToken = responseBody.accessToken
        prefsManager.idToken = responseBody.idToken

        request = request.newBuilder()
            .header("Authorization", "Bearer ${responseBody.accessToken}")
            .header("IdToken", responseBody.idToken)
            .method(request.method, request.body)
            .build()

        // OkHttp needs the earlier response closed before proceed is called again. The retried
        // response is returned as-is, even if it is another 401.
        response.close()

        return chain.proceed(request)
    }
}
