/*
 * RxJava combining function that joins a login response and a delivery selector list response into
 * one Pair, so both can be handled together downstream.
 */
package com.zaldeto.zaldeto.screens.login

import com.zaldeto.zaldeto.model.network.GetDeliverySelectorResponse
import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse

import io.reactivex.rxjava3.functions.BiFunction

import retrofit2.Response

object LoginViewModelHandleLoginActionsClosure8 : BiFunction<Response<AdaptLoginResponse>, Response<List<GetDeliverySelectorResponse>>,
        Pair<Response<AdaptLoginResponse>, Response<List<GetDeliverySelectorResponse>>>> {

    override fun apply(
        loginResponse: Response<AdaptLoginResponse>,
        deliveryResponse: Response<List<GetDeliverySelectorResponse>>,
    ): Pair<Response<AdaptLoginResponse>, Response<List<GetDeliverySelectorResponse>>> {
        // Neither response is checked here: the login response stays first and the delivery
        // response second, whatever their status.
        return Pair(loginResponse, deliveryResponse)
    }
}
