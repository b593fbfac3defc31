/*
 * Exposes the login page request from the shared ConnectionManager REST adapter as an unsubscribed
 * Observable for the view model.
 */
package com.zaldeto.zaldeto.screens.biometricdialog

import com.zaldeto.zaldeto.model.network.login.LoginPageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import io.reactivex.rxjava3.core.Observable

//Model

class BiometricDialogModel {
    fun getLoginPage(): Observable<LoginPageResponse> =
        ConnectionManager.restServiceAdapt.getLoginPage()
}
