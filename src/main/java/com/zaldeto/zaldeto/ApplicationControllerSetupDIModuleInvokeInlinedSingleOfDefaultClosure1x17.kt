/*
 * Wraps the platform ConnectivityManager, taken from the Koin scope, in a
 * ConnectivityStatusManager, the type that the ProfileActions factory in this package requests.
 */
package com.zaldeto.zaldeto

import android.net.ConnectivityManager
import com.zaldeto.zaldeto.managers.ConnectivityStatusManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin singleton definition for [ConnectivityStatusManager]. */
class ApplicationControllerSetupDIModuleInvokeInlinedSingleOfDefaultClosure1x17 :
    (Scope, ParametersHolder) -> ConnectivityStatusManager {
    /**
     * Lookup parameters are ignored; the ConnectivityManager must already be bound in the scope,
     * or scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectivityStatusManager =
        ConnectivityStatusManager(scope.get<ConnectivityManager>())
}
