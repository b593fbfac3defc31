/*
 * An RxJava BiFunction that joins a login response and a delivery-selector list response into one
 * Pair, with the login response first.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.Response

internal object ForgotPasswordSetPasswordViewModelHandleLoginClosure3 : BiFunction<Response<AdaptLoginResponse>, Response<List<GetDeliverySelectorResponse>>, Pair<Response<AdaptLoginResponse>, Response<List<GetDeliverySelectorResponse>>>> {

    /**
     * Neither response is inspected here, so failed or empty responses are paired unchanged.
     */
    override fun apply(loginResponse: Response<AdaptLoginResponse>, deliveryResponse: Response<List<GetDeliverySelectorResponse>>) = Pair(loginResponse, deliveryResponse)

}
