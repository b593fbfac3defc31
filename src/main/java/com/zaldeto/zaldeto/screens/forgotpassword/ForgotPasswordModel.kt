/*
 * Returns the REST service's forgot-password page request as an Observable; this function itself
 * does not subscribe to it.
 */
package com.zaldeto.zaldeto.screens.forgotpassword

import com.zaldeto.zaldeto.model.network.forgotpassword.ForgotPasswordResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable

class ForgotPasswordModel {

    fun getForgotPasswordPage(): Observable<ForgotPasswordResponse> =
        ConnectionManager.restServiceAdapt.getForgotPasswordPage()
}
