/*
 * Filters login responses, letting one through only when Retrofit reports a 2xx status and the
 * body is non-null.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_setpassword

import com.zaldeto.zaldeto.model.network.login.AdaptLoginResponse
import io.reactivex.rxjava3.functions.Predicate
import retrofit2.Response

internal object ForgotPasswordSetPasswordViewModelHandleLoginClosure : Predicate<Response<AdaptLoginResponse>> {

    override fun test(it: Response<AdaptLoginResponse>) = it.isSuccessful && it.body() != null

}
