/*
 * RxJava predicate that lets through a Retrofit login response only when its status is successful
 * and it has a body.
 */
package com.zaldeto.zaldeto.screens.login

import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse

import io.reactivex.rxjava3.functions.Predicate

import retrofit2.Response

object LoginViewModelHandleLoginActionsClosure6 : Predicate<Response<AdaptLoginResponse>> {

    override fun test(t: Response<AdaptLoginResponse>): Boolean {
        // Both checks must pass, so a failed status or a null body returns false.
        return t.isSuccessful && t.body() != null
    }
}
