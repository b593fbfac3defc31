/*
 * Forwards login calls to ConnectionManager.restServiceAdapt, builds the request bodies from plain
 * arguments and hands back the Rx observables unsubscribed, so the caller decides when the
 * requests run. The password and refresh-token logins and the delivery selector return the full
 * retrofit Response, status included, while getLoginPage returns only the parsed body.
 */
package com.zaldeto.zaldeto.screens.login

import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.RefreshTokenRequest
import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse
import com.zaldeto.zaldeto.model.network.login.LoginPageResponse
import com.zaldeto.zaldeto.model.network.login.LoginRequestPassword
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response

class LoginModel {

    fun loginWithPassword(email: String, password: String): Observable<Response<AdaptLoginResponse>> =
        ConnectionManager.restServiceAdapt.loginWithPassword(LoginRequestPassword(email, password))

    fun loginWithRefreshToken(refreshToken: String): Observable<Response<AdaptLoginResponse>> =
        ConnectionManager.restServiceAdapt.refreshToken(RefreshTokenRequest(refreshToken))

    fun getLoginPage(): Observable<LoginPageResponse> = ConnectionManager.restServiceAdapt.getLoginPage()

    /**
     * The access token gets a "Bearer " prefix here, and the id token is passed on unchanged as
     * its own argument.
     */
    fun getDeliverySelector(accessToken: String, idToken: String): Observable<Response<List<GetDeliverySelectorResponse>>> =
        ConnectionManager.restServiceAdapt.getDeliverySelectorUnauthenticated("Bearer $accessToken", idToken)
}
