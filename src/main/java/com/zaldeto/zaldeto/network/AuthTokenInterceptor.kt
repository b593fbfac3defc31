/*
 * OkHttp interceptor that adds the stored bearer access token and id token to outgoing requests.
 * It skips the authenticate, token refresh and static-text endpoints, and any request that already
 * sets Authorization.
 */
package com.zaldeto.zaldeto.network

import com.zaldeto.zaldeto.managers.PrefsManager

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthTokenInterceptor : Interceptor, KoinComponent {

    /**
     * Injected lazily from Koin, and the tokens are read again on every request, so a newly stored
     * token applies to the next call.
     */
    private val prefsManager: PrefsManager by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when {
            request.url.toString().endsWith("/v2/authenticate") -> chain.proceed(request)
            request.url.toString().endsWith("/v2/token/refresh") -> chain.proceed(request)
            request.url.toString().contains("/staticTexts") -> chain.proceed(request)
            request.header("Authorization") != null -> chain.proceed(request)
        else -> {
                val builder = request.newBuilder()
                val response = chain.proceed(
                    builder
                        .header("Authorization", "Bearer ${prefsManager.accessToken ?: ""}")
                        .header("IdToken", prefsManager.idToken ?: "")
                        .method(request.method, request.body)
                        .build()
                )
                response
            }
        }
    }
}
