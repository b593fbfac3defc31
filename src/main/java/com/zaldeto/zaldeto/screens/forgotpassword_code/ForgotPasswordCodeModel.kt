/*
 * Exposes the forgot-password code page content as an Observable taken straight from the REST
 * service held by ConnectionManager.
 */
package com.zaldeto.zaldeto.screens.forgotpassword_code

import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordCodeResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable

class ForgotPasswordCodeModel {

    fun getForgotPasswordCodePage(): Observable<ForgotPasswordCodeResponse> =
        ConnectionManager.restServiceAdapt.getForgotPasswordCodePage()
}
