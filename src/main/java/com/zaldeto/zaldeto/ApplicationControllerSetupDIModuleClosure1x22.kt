/*
 * Gives Koin the shared FirebaseMessaging instance from getInstance, so the scope and any passed
 * parameters go unused.
 */
package com.zaldeto.zaldeto

import com.google.firebase.messaging.FirebaseMessaging

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x22: (Scope, ParametersHolder) -> FirebaseMessaging {

    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseMessaging =
        FirebaseMessaging.getInstance()
}
